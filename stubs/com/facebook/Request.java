// Stand-in for the Facebook SDK 3 Request: the Graph API answers a POST made with an
// access token with the new post's id, and anything without a token with an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.model.GraphObject;

import java.util.HashMap;
import java.util.Map;

public class Request {
    private static final String TAG = "Facebook";
    private static int lastPostId = 0;

    public interface Callback {
        void onCompleted(Response response);
    }

    private String graphPath;
    private Bundle parameters = new Bundle();
    private HttpMethod httpMethod = HttpMethod.GET;
    private Callback callback;

    public Request() {
    }

    public void setGraphPath(String graphPath) {
        this.graphPath = graphPath;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void executeAsync() {
        final String path = graphPath;
        final HttpMethod method = httpMethod;
        final String token = parameters == null ? null : parameters.getString("access_token");
        final Callback answer = callback;
        Log.d(TAG, "Request " + method + " " + path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Response response;
                if (TextUtils.isEmpty(token)) {
                    response = new Response(null, "An active access token must be used to query information about the current user.");
                } else if (method != HttpMethod.POST) {
                    // With a token, every GET fails here, whereas the Graph API answers a GET on a
                    // valid path.
                    response = new Response(null, "Unsupported get request.");
                } else {
                    Map<String, Object> post = new HashMap<String, Object>();
                    // Ids come from a process-wide counter that starts at 1, and the post's other
                    // parameters are ignored.
                    post.put("id", String.valueOf(++lastPostId));
                    response = new Response(new GraphObject(post), null);
                }
                Log.d(TAG, "Response to " + method + " " + path + ": " + response);
                if (answer != null) answer.onCompleted(response);
            }
        });
    }
}
