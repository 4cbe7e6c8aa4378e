// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): the outcome of a Luban run, on the main thread.
package com.luck.picture.lib.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnCompressListener {
    void onStart();

    void onSuccess(List<LocalMedia> list);

    void onError(Throwable e);
}
