/*
 * Serves thumbnails from a disk copy when one exists, and otherwise downloads them through the
 * supplied Volley ImageLoader and saves them as PNG under the app's external files directory.
 * Every local path comes from getFilenameForKey, so the existence check, read, save and delete all
 * address the same file for a given key. An ImageCache sits in front of disk reads. The
 * no-argument constructor supplies a cache that stores nothing and always returns null, so every
 * local read then decodes from disk.
 */
package com.naver.android.books.v2.mylibrary;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.utils.ImageUtil;

import java.io.File;

public class MyLibraryThumbnailImageContainerImpl implements MyLibraryThumbnailImageContainer {
	/**
	 * Computed once when the class loads; the trailing slash lets file names be appended directly.
	 */
	public static String MyLibraryThumbnailImageDir = NaverBooksApplication.getContext().getExternalFilesDir(null) + "/images/";

    private ImageLoader.ImageCache imageCache = null;

	public MyLibraryThumbnailImageContainerImpl() {
        this(new ImageLoader.ImageCache() {
            @Override
            public void putBitmap(String key, Bitmap value) {
            }

            @Override
            public Bitmap getBitmap(String url) {
                return null;
            }
        });
    }

    public MyLibraryThumbnailImageContainerImpl(ImageLoader.ImageCache cache) {
        this.imageCache = cache;
    }

	@Override
	public void getThumbnailImage(final String imageUrl, ImageLoader imageLoader, final MyLibraryThumbnailListener libraryThumbnailListener) {
        if(existFile(imageUrl)) {
            // The flag records whether the memory cache already held the image; with the default
            // cache it is always false.
            ImageInfoContainer imageInfoContainer = new ImageInfoContainer(null, imageUrl, (imageCache.getBitmap(imageUrl)) != null);
            Bitmap bitmap = getLocalThumbnailImage(imageUrl);
            // 깨진 로컬 파일은 삭제하고 다시 받는다.
            if(bitmap == null) {
                // Once the file is deleted existFile is false, so the recursive call takes the
                // download branch and recurses no further.
                removeThumbnailImage(imageUrl);
                getThumbnailImage(imageUrl, imageLoader, libraryThumbnailListener);
            } else {
                imageInfoContainer.setBitmap(bitmap);
                libraryThumbnailListener.onCompleteLoadMyLibraryThumbnailImage(imageInfoContainer);
            }
        } else {
            imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    libraryThumbnailListener.onFailLoadMyLibraryThumbnailImage();
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isLoadedByMemoryCache) {
                    // Volley's ImageLoader can call onResponse first with a null bitmap while the
                    // request is pending, so only a real bitmap is saved to disk, reported and
                    // cached.
                    if (imageContainer.getBitmap() != null) {
                        saveThumbnailImageToDisk(imageContainer.getBitmap(), imageUrl);
                        libraryThumbnailListener.onCompleteLoadMyLibraryThumbnailImage(new ImageInfoContainer(imageContainer.getBitmap(), imageUrl, isLoadedByMemoryCache));
                        imageCache.putBitmap(imageUrl, imageContainer.getBitmap());
                    }
                }
            });


        }
	}

	@Override
	public void removeThumbnailImage(String key) {
		String destPath = MyLibraryThumbnailImageDir + getFilenameForKey(key);
        File targetFile = new File(destPath);
        // The delete result is ignored, so a missing file is not an error.
        targetFile.delete();
	}

	@Override
	public boolean existFile(String key) {
		File targetFile = new File(MyLibraryThumbnailImageDir + getFilenameForKey(key));
		return targetFile.exists();
	}

	@Override
	public Bitmap getLocalThumbnailImage(final String key) {
        // Checks the memory cache first, then decodes the disk file and caches it only if decoding
        // succeeded.
        Bitmap bitmap = imageCache.getBitmap(key);
        if(bitmap == null) {
            String destPath = MyLibraryThumbnailImageDir + getFilenameForKey(key);
            bitmap = ImageUtil.decode(destPath);
            if(bitmap != null)
                imageCache.putBitmap(key, bitmap);
        }

		return bitmap;
	}

	@Override
	public void saveThumbnailImageToDisk(Bitmap bitmap, final String key) {
		// An existing file is never overwritten, and parent directories are created on the first
		// save. PNG is lossless, so the quality value 100 has no effect.
		if (!existFile(key)) {
			String destPath = MyLibraryThumbnailImageDir + getFilenameForKey(key);
			if (!new File(destPath).getParentFile().exists())
				new File(destPath).getParentFile().mkdirs();
			ImageUtil.compress(new File(destPath).getAbsolutePath(), bitmap, Bitmap.CompressFormat.PNG, 100);
		}
	}

    private String getFilenameForKey(String key) {
        // Concatenates the hash codes of the key's two halves. For "abcd" the halves "ab" and "cd"
        // hash to 3105 and 3169, giving "31053169.png"; an odd length such as "abc" splits as "a"
        // and "bc". Hash codes can be negative, so names may contain '-', and different keys can
        // map to the same file.
        int firstHalfLength = key.length() / 2;
        String localFilename = String.valueOf(key.substring(0, firstHalfLength).hashCode());
        localFilename += String.valueOf(key.substring(firstHalfLength).hashCode());

        return localFilename + ".png";
    }

}
