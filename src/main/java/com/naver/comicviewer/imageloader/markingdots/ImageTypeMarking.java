package com.naver.comicviewer.imageloader.markingdots;

/** The grid cell (row, column) that TraceMarkingPainter marks on page 1 for each kind of image. */
public enum ImageTypeMarking {
    BOOKS_COMIC(0, 0);

    private final int rowIndex;
    private final int columnIndex;

    ImageTypeMarking(int rowIndex, int columnIndex) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}
