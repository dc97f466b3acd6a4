package com.pritania.plugs;

/**
 * The same empty SVGACallback as {@link SVGACallBackImpls}, under the name some callers use.
 */
public class SimpleSVGACallback extends SVGACallBackImpls {
}
