/*
 * Converts between Bitmap and Base64 text. Decoding goes from Base64 to bytes to BitmapFactory,
 * and encoding goes from JPEG compression to bytes to Base64.
 */
package com.zennolor.mall.app.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageBitmapUtil {
    public ImageBitmapUtil() {
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // Returns null if the decoded bytes are not an image BitmapFactory can read; malformed
        // Base64 throws IllegalArgumentException before that.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @SuppressLint({"NewApi"})
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;

        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 30 on the 0–100 scale makes the output lossy, and JPEG drops any alpha
                // channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // DEFAULT flags wrap the output with line breaks; a null bitmap skips all this and
                // returns null.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }

        }

        return result;
    }
}
