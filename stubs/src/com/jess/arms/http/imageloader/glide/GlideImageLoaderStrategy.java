// Stand-in for MVPArms (me.jessyan:arms), not served: the app only constructs it (it loads images with Glide directly).
package com.jess.arms.http.imageloader.glide;

public class GlideImageLoaderStrategy {
}
