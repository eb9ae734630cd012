/*
 * Default style whose sole change is returning the blue theme layout.
 */
package com.priremex.batterysave.international.style;

import com.priremex.batterysave.international.R;

public class DefaultBlueStyle extends DefaultStyle {



    @Override
    public int getLayoutId() {
        return R.layout.theme_defaultblue;
    }
}
