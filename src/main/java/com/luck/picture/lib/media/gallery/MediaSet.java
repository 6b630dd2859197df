/*
 * Holds an ordered list of media items plus the indexes chosen from it, kept in the order they
 * were chosen. Choosing an index also sets that item's own selected flag, and
 * getSelectedMediaItems rebuilds the chosen items from the stored indexes each time.
 */
package com.luck.picture.lib.media.gallery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一组媒体及其中被选中的项（按下标）
 */
public class MediaSet implements Serializable {
    private static final long serialVersionUID = 1;

    private final List<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Holds no duplicates, and each index was in range when it was added. Nothing here removes an
     * entry.
     */
    private final List<Integer> selectedIndexes = new ArrayList<>();

    public void addMediaItem(MediaItem item) {
        mediaItems.add(item);
    }

    /**
     * 选中第 index 项；越界或已选中时不变
     */
    public void addSelectedMediaItem(int index) {
        if (index >= 0 && index < mediaItems.size() && !selectedIndexes.contains(index)) {
            selectedIndexes.add(index);
            mediaItems.get(index).setSelected(true);
        }
    }

    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    public List<MediaItem> getSelectedMediaItems() {
        List<MediaItem> selected = new ArrayList<>();
        for (int index : selectedIndexes) {
            selected.add(mediaItems.get(index));
        }
        return selected;
    }
}
