/*
 * Runs the drama search screen: a search box, recent-search tags and two child fragments that
 * share one container and are swapped by show and hide. The keyboard search action, the search
 * button or a tag tap records the keyword through the view model. The keyword is then pushed into
 * the activity-scoped SearchVideoViewModel. Results come back through its searchResultLiveData and
 * decide which child is visible. View clicks enter through onClick, which wraps the call in a join
 * point and closure for AspectExecutor. The companion's static handleClick forwards to the private
 * instance handler.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDpdramaSearchBinding
import com.brivalio.v.show.viewmodel.DPDramaSearchViewModel
import com.brivalio.v.show.viewmodel.SearchVideoViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.LinkedList
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.AspectExecutor
import unnamed.Analytics
import unnamed.ListDataState
import unnamed.StatusBarUtil

/**
 * 剧搜索页
 */
class DPDramaSearchFragment: BaseDbFragment<DPDramaSearchViewModel, FragmentDpdramaSearchBinding>(), View.OnClickListener {

    /**
     * Stays null until initHistoryTags runs.
     */
    private var tagAdapter: TagAdapter<String>? = null
    /**
     * Lazy, so every transaction shows and hides the same two instances.
     */
    private val emptyFragment by lazy { DPDramaSearchEmptyFragment() }
    private val contentFragment by lazy { DPDramaSearchContentFragment() }

    private val searchShareViewModel: SearchVideoViewModel by lazy {
        ViewModelProvider(mActivity).get(SearchVideoViewModel::class.java) }

    override fun createObserver() {
        super.createObserver()
        // The listener returns true only for the search action with non-blank text. Any other
        // action, or text of spaces only, returns false and leaves the key to default handling.
        mDatabind.etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                if(mDatabind.etSearch.text.toString().isNotBlank()){
                    search()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        mViewModel.searchTagsLiveData.observe(this) { updateSearchHistory(it) }
        searchShareViewModel.searchResultLiveData.observe(viewLifecycleOwner) { state -> onSearchResultChanged(state) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparent(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())

        mDatabind.ivBack.setOnClickListener(this)
        mDatabind.tvSearch.setOnClickListener(this)
        mDatabind.tvClear.setOnClickListener(this)
        mDatabind.ivClear.setOnClickListener(this)
        // Builds the tag adapter before history loads, so the first history update has an adapter
        // to notify.
        initHistoryTags()
        mViewModel.loadSearchHistory()

        // Both children are added up front, with only the category fragment visible.
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, emptyFragment, DPDramaSearchEmptyFragment::class.simpleName)
            add(R.id.fragment_container, contentFragment, DPDramaSearchContentFragment::class.simpleName)
            show(emptyFragment)
            hide(contentFragment)
            commitAllowingStateLoss()
        }
    }

    /**
     * 显示内容fragment
     */
    private fun showContentFragment() {
        childFragmentManager.beginTransaction().apply {
            show(contentFragment)
            hide(emptyFragment)
            commitAllowingStateLoss()
        }
    }

    private fun showEmptyFragment() {
        childFragmentManager.beginTransaction().apply {
            show(emptyFragment)
            hide(contentFragment)
            commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().onEvent(context, "searchpage_show")

    }

    /**
     * 更新搜索历史
     */
    private fun updateSearchHistory(histories: LinkedList<*>?) {
        // 最近历史
        if(histories.isNullOrEmpty()){
            mDatabind.groupHistory.gone()
        }else{
            mDatabind.groupHistory.visible()
        }
        // The adapter was built over mViewModel.searchTags and redraws from that list. The
        // histories argument only decides the group's visibility.
        tagAdapter?.notifyDataChanged()
    }

    /**
     * 最近搜索
     */
    private fun initHistoryTags() {
        val tags = mViewModel.searchTags

        tagAdapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout, position: Int, tag: String): View {
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_drama_search_history, parent, false)
                val card = view.findViewById<TextView>(R.id.tv_tag)
                card.text = tag
                return view
            }
        }
        mDatabind.tagFlowLayout.adapter = tagAdapter

        mDatabind.tagFlowLayout.setOnTagClickListener { view, position, parent ->
            val tag = mViewModel.searchTags[position]
            mDatabind.etSearch.setText(tag)
            mViewModel.onSearch(tag)
            search()
            true
        }
    }

    /**
     * 搜索
     */
    private fun search(){
        val keywords = mDatabind.etSearch.text.toString()
        // Only empty text is rejected here. Spaces-only text from the search button passes, while
        // the keyboard path filters it out earlier.
        if(keywords.isEmpty()){
            return
        }
        mViewModel.onSearch(keywords)
        // setValue delivers the keyword to observers of the shared view model. It must run on the
        // main thread.
        searchShareViewModel.keywordLiveData.setValue(keywords)
    }

    /**
     * 搜索结果变化：有结果时显示内容页，否则显示默认页
     */
    private fun onSearchResultChanged(state: ListDataState) {
        // A non-empty list shows the content fragment whatever isSuccess says. An empty list
        // switches to the category fragment only on success. For example, a failed search with no
        // items leaves the current child in place.
        if(state.listData.isNotEmpty()) {
            showContentFragment()
        }else if(state.isSuccess)
            showEmptyFragment()
    }

    override fun onClick(v: View?) {
        // Builds a join point from the class's static part, with this fragment as both the caller
        // and the target and the clicked view as the argument.
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, v)
        AspectExecutor.getInstance().around(SearchFragmentClickClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    private fun handleClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }
            R.id.tv_search -> search()
            // Both clear controls trigger the same history clear.
            R.id.iv_clear,R.id.tv_clear -> mViewModel.clearSearchHistory()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Built once for the class. It describes the execution of onClick(View) so each click's
         * join point can reuse it.
         */
        private val onClickStaticPart = Factory("DPDramaSearchFragment.kt", DPDramaSearchFragment::class.java).let {
            it.makeSJP("method-execution", it.makeMethodSig("1", "onClick", DPDramaSearchFragment::class.java.name, "android.view.View", "v", "", "void"), 1)
        }

        /**
         * Static entry that ignores the join point and forwards the view to the private instance
         * handler.
         */
        @JvmStatic
        fun handleClick(fragment: DPDramaSearchFragment, v: View?, joinPoint: JoinPoint) = fragment.handleClick(v)
    }
}
