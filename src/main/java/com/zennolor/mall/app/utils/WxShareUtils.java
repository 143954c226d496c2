/*
 * Shares a web page to WeChat through its SDK, either to a single chat or to the timeline.
 * shareWeb first checks that WeChat is installed. A background thread then downloads the image at
 * the given address and scales it to a 150x150 thumbnail. It blends any transparency onto white
 * and JPEG-encodes the result as the message thumbnail before sending the request. The SDK handle
 * is kept in a static field that shareWeb sets and that thread later reads.
 */
package com.zennolor.mall.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.zennolor.mall.net.Api;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class WxShareUtils {
    /**
     * Set again on every shareWeb call; the download thread reads it when it sends the request,
     * not when the thread is started.
     */
    private static IWXAPI wxapi;
    /**
     * Edge in pixels of the square thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    public static void shareWeb(final Context context, final String url, final String title, final String desc,
                                final String image,final boolean shareType) {
        wxapi = WXAPIFactory.createWXAPI(context, Api.WEIXIN_APP_ID);
        // When WeChat is missing, the user gets a toast saying it is not installed and no download
        // thread is started.
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showOnleyTextToastCenter(context, "您还没有安装微信");
            return;
        }
        returnBitMap(url, title, desc, image, context,shareType);
    }

    private static void returnBitMap(final String url, final String title, final String desc, final String image, final Context context,final boolean shareType) {
        // The download runs off the main thread because Android forbids network I/O there. Any
        // failure, including a bad URL or an undecodable image, is printed and told to the user,
        // and nothing is shared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                // The page URL, title and description travel in the message; the downloaded image
                // only supplies the thumbnail.
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = desc;
                try {
                    URL myFileUrl = new URL(image);
                    try (InputStream in = myFileUrl.openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    // Forces a 150x150 thumbnail whatever the source aspect ratio. The full-size
                    // bitmap is recycled only after the scaled copy exists, and only if it is a copy.
                    Bitmap b = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    if (b != bitmap) {
                        bitmap.recycle();
                    }
                    // JPEG has no alpha channel, so transparency is flattened onto white before
                    // encoding.
                    bitmap=changeColor(b);
                    // Passing true lets bmpToByteArray recycle the whitened copy once it has been
                    // encoded.
                    msg.thumbData = bmpToByteArray(bitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "shop";
                    req.message = msg;
                    // true posts to the timeline, false to a single chat.
                    if(shareType){
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }else {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    }
                    wxapi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Toasts must be shown on the main thread, so the failure message is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showOnleyTextToastCenter(context, "分享失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Encodes at JPEG quality 100. Recycling must come after compress, because a recycled bitmap
     * can no longer be read; callers must not touch bmp afterwards when needRecycle is true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Returns a new opaque ARGB_8888 bitmap of the same size, with each pixel blended onto white,
     * and leaves src as it is. Pixels are read one at a time with getPixel, so a 150x150 thumbnail
     * costs 22,500 calls.
     */
    public static Bitmap changeColor(Bitmap src) {
        if (src == null) {
            return null;
        }
        // 获取bitmap的宽和高
        int width = src.getWidth();
        int height = src.getHeight();
        // Filled row by row so that k equals i * width + j, the row-major order that createBitmap
        // expects with a stride of width.
        int[] mPixels = new int[width * height];

        // 循环处理每个像素点的RGB值
        // 遍历每行
        for (int i = 0, k = 0; i < height; i++) {
            // 遍历每列
            for (int j = 0; j < width; j++, k++) {
                // 获取RGB的值
                int color = src.getPixel(j, i);
                // 与白色背景混合
                mPixels[k] = getMixtureWhite(color);
            }
        }

        return Bitmap.createBitmap(mPixels, width, height, Bitmap.Config.ARGB_8888);
    }


    /**
     * The alpha value is dropped from the result, because Color.rgb always returns a fully opaque
     * colour.
     */
    private static int getMixtureWhite(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        red = getSingleMixtureWhite(red, alpha);
        green = getSingleMixtureWhite(green, alpha);
        blue = getSingleMixtureWhite(blue, alpha);

        return Color.rgb(red, green, blue);
    }

    private static int getSingleMixtureWhite(int color, int alpha) {

        // Blends one channel over white: alpha 255 keeps the channel and alpha 0 gives 255. For
        // example, channel 0 at alpha 128 gives 255 - 128 + 0 = 127, and channel 255 at alpha 128
        // gives 127 + 128 = 255.
        int newColor = 255 - alpha + color * alpha / 255;
        if (newColor > 255) {
            newColor = 255;
        }

        return newColor;
    }

}
