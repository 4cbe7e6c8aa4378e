// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): the project uses it only as a view type, so a plain ImageView.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
