/*
 * Reports the position of a tapped file entry to its handler.
 */
package com.solmelio.ydrm.core.filechoose;

public interface OnFileItemClickListener {
    void click(int position);
}
