// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): hands the selector's pictures to a preview screen.
package com.luck.picture.lib.observable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImagesObservable {
    private static final ImagesObservable INSTANCE = new ImagesObservable();
    private List<LocalMedia> medias = new ArrayList<>();

    public static ImagesObservable getInstance() {
        return INSTANCE;
    }

    public void saveLocalMedia(List<LocalMedia> list) {
        medias = list == null ? new ArrayList<>() : list;
    }

    public List<LocalMedia> readLocalMedias() {
        return medias;
    }
}
