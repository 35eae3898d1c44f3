/*
 * Holds DocumentData keyframes and, through createAnimation, builds a
 * DocumentDataKeyframeAnimation over the keyframe list inherited from BaseKeyframeAnimation2.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataAnimation extends BaseKeyframeAnimation2<DocumentData, DocumentData> {

    public DocumentDataAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public DocumentDataKeyframeAnimation createAnimation() {
        return new DocumentDataKeyframeAnimation(keyframes);
    }
}
