package com.naver.webtoon.toonviewer.items.images

/** Data of a cut that shows an image. */
interface ImageCutData
