// Stand-in for MVPArms (me.jessyan:arms), not served: the app only injects it and never loads through it (it uses Glide directly).
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
