/*
 * A TextView that applies FontCache's MEDIUM typeface in every constructor, so it gets the same
 * font whether it is built from XML or from code.
 */
package com.melnerix.ioscenter.status.view.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnerix.ioscenter.status.controller.utils.font.Font;
import com.melnerix.ioscenter.status.controller.utils.font.FontCache;

/**
 * Suppresses the lint warning about extending the plain TextView rather than its AppCompat
 * variant.
 */
@SuppressLint("AppCompatCustomView")
public class TextViewRegular extends TextView {

    public TextViewRegular(Context context) {
        super(context);
        init(context);
    }

    public TextViewRegular(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewRegular(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after super, so it replaces any typeface set through XML attributes.
     */
    public final void init(Context context) {
        setTypeface(FontCache.getTypeface(context, Font.MEDIUM));
    }
}
