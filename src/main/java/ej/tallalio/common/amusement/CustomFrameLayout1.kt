package ej.tallalio.common.amusement

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The games page's frame. */
class CustomFrameLayout1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
