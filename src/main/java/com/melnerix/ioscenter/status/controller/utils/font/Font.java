/*
 * Font file names, kept as constants, that FontCache resolves under the fonts asset folder.
 */
package com.melnerix.ioscenter.status.controller.utils.font;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Font {
    String BOLD = "SFProText-Bold.ttf";
    String MEDIUM = "SFProText-Regular.ttf";
    String SEMI_BOLD = "SFProText-Semibold.ttf";
    String LIGHT = "SFProText-Light.ttf";
}
