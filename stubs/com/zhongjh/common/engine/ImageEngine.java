// Stand-in for zhongjh AlbumCameraRecorder (common.engine.ImageEngine), not served: the image loader
// an app hands to the album. The stand-in's album is the system picker, which shows its own
// thumbnails, so nothing is asked of the engine.
package com.zhongjh.common.engine;

public interface ImageEngine {
}
