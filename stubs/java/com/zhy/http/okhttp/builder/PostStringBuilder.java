// Stand-in for okhttputils (com.zhy.http.okhttp), which is not served here: POST requests with a
// text body.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST whose body is the given content, as text/plain unless a media type is set.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content = "";
    private MediaType mediaType = MEDIA_TYPE_PLAIN;

    public PostStringBuilder content(String content) {
        // The library refuses a null content with IllegalArgumentException; here it becomes an
        // empty body.
        this.content = content == null ? "" : content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType != null ? mediaType : MEDIA_TYPE_PLAIN;
        return this;
    }

    @Override
    public Request generateRequest() {
        return requestBuilder().post(RequestBody.create(content, mediaType)).build();
    }
}
