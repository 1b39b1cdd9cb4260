package unnamed

import com.brivalio.v.show.feed.bean.DingyueCancelBean
import com.brivalio.v.show.feed.bean.GetOneByOneDescBean
import com.brivalio.v.show.feed.bean.GoumaiguoBean
import com.brivalio.v.show.feed.bean.IPopUpForRepurchaseGuidanceBean
import com.brivalio.v.show.feed.bean.RandJiheidsBean
import com.brivalio.v.show.feed.bean.ZunxiangtanchuangBean
import com.garrilix.common.bean.MineBean
import com.garrilix.common.network.ApiResponse
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's endpoints: each takes headers and a signed form body and answers with an ApiResponse. */
interface ApiService {
    @FormUrlEncoded
    @POST("api/user/info")
    fun getUserInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<MineBean>>

    @FormUrlEncoded
    @POST("api/user/profile")
    fun getUserProfile(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<DingyueCancelBean>>

    @FormUrlEncoded
    @POST("api/pay/order")
    fun createPayOrder(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<PayOrder>>

    @FormUrlEncoded
    @POST("api/user/status")
    fun getUserStatus(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<DingyueCancelBean>>

    @FormUrlEncoded
    @POST("api/user/wallet")
    fun getUserWallet(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<ZunxiangtanchuangBean>>

    @FormUrlEncoded
    @POST("api/user/settings")
    fun getUserSettings(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<GoumaiguoBean>>

    @FormUrlEncoded
    @POST("api/user/repurchase")
    fun getAppConfig(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<IPopUpForRepurchaseGuidanceBean>>

    @FormUrlEncoded
    @POST("api/drama/random")
    fun getCompilations(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<RandJiheidsBean>>

    @FormUrlEncoded
    @POST("api/user/uid")
    fun getUid(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api/user/member_info")
    fun getMemberInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ApiResponse<GetOneByOneDescBean>>

    @FormUrlEncoded
    @POST("{path}")
    fun post(
        @Path(value = "path", encoded = true) path: String,
        @HeaderMap headers: Map<String, String>,
        @FieldMap params: Map<String, String>
    ): Call<ApiResponse<JsonElement>>
}
