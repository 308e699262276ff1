// Stand-in for MaterialChipsInput's ChipInterface: what a chip shows.
package com.pchmn.materialchips.one.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ChipInterface {
    Object getId();

    Uri getAvatarUri();

    Drawable getAvatarDrawable();

    String getLabel();

    String getInfo();
}
