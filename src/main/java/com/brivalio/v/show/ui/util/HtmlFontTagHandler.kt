/*
 * Applies text size and color from a custom HTML tag while android.text.Html builds a Spanned.
 * handleTag reacts only to the configured tag name and reads the element's attributes into a
 * shared map by reflection. It records the output length when the tag opens and, when it closes,
 * sets spans over the text appended in between. markStart and applyStyle share spanStart and the
 * attribute map, so they rely on the opening call coming before the matching closing one.
 */
package com.brivalio.v.show.ui.util

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.binioter.guideview.DimenUtil
import org.xml.sax.XMLReader

class HtmlFontTagHandler(val context: Context, private val tagName: String = "myfont") :
    Html.TagHandler {

    /**
     * Holds only one start offset, so each opening tag of this name replaces it before the next
     * closing tag reads it.
     */
    private var spanStart: Int = 0
    private var spanEnd: Int = 0

    /**
     * Refilled for each opening tag, so a tag lacking size or color gets none from an earlier tag.
     */
    private val attributes = HashMap<String, String>()

    // Reads the current element's attributes from the parser's private fields via reflection
    private fun parseAttributes(xmlReader: XMLReader) {
        try {
            val elementField = xmlReader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField.get(xmlReader)
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            val atts = attsField.get(element)
            val dataField = atts.javaClass.getDeclaredField("data")
            dataField.isAccessible = true
            val attributeData = dataField.get(atts) as Array<String>
            val lengthField = atts.javaClass.getDeclaredField("length")
            lengthField.isAccessible = true
            val attributeCount = lengthField.get(atts) as Int
            // Cleared only after every reflective lookup has succeeded, so when one of them
            // throws, the map keeps the previous tag's entries.
            attributes.clear()
            for (i in 0 until attributeCount) {
                // Each attribute takes five slots in the array, with slot 1 as the key and slot 4
                // as the value, so the second attribute (i = 1) reads indices 6 and 9.
                attributes[attributeData[i * 5 + 1]] = attributeData[i * 5 + 4]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        if (tag.equals(tagName, ignoreCase = true)) {
            // Runs for closing tags too, so applyStyle reads whatever this latest parse left in
            // the map.
            parseAttributes(xmlReader)
            if (opening) {
                markStart(tag, output, xmlReader)
            } else {
                applyStyle(tag, output, xmlReader)
            }
        }
    }

    fun markStart(
        tag: String?,
        output: Editable,
        xmlReader: XMLReader?
    ) {
        // The span starts at the current end of the output, so it covers only text appended after
        // this opening tag.
        spanStart = output.length
    }

    fun applyStyle(
        tag: String?,
        output: Editable,
        xmlReader: XMLReader?
    ) {
        spanEnd = output.length
        val color = attributes["color"]
        var size = attributes["size"]

        // "18px" and "18dp" both become "18". Other unit text such as "18sp" stays in and the
        // size falls back to 13.
        if (size != null) {
            if (size.contains("px")) {
                size = size.split("px")[0]
            } else if (size.contains("dp")) {
                size = size.split("dp")[0]
            }
        }

        // The check runs after stripping, so a size of just "px" becomes empty and no size span is
        // set.
        if (!TextUtils.isEmpty(size)) {
            output.setSpan(
                AbsoluteSizeSpan(
                    DimenUtil.dp2px(
                        context,
                        size?.toFloatOrNull() ?: 13f
                    )
                ), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The color text goes to Color.parseColor as it is, so it must be a form that method
        // accepts, such as #RRGGBB or a color name.
        if (!TextUtils.isEmpty(color)) {
            output.run {
                setSpan(
                    ForegroundColorSpan(Color.parseColor(color!!)),
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
