/*
 * Runnable that posts the fields of a gift package as a UTF-8 form to a prize endpoint and passes
 * the reply to an observer. The URL comes from the jellyprize.url system property, which has a
 * built-in default. run blocks on network I/O, and it calls the observer on the same thread that
 * ran it.
 */
package com.renmenex.prizeplatform;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class JellyPrizeTask implements Runnable

{

    private OnlineConfigure mObserver;

    private JellyGiftPackage mGiftPkg;

    private static final int REQUEST_TIMEOUT = 20 * 1000; // 设置请求超时20秒钟

    /**
     * Also 20 000 ms; it limits the wait for data once the connection is open.
     */
    private static final int SO_TIMEOUT = 20 * 1000;

    public JellyPrizeTask(final JellyGiftPackage pkg,

    final OnlineConfigure observer)

    {

        mObserver = observer;

        mGiftPkg = pkg;

    }

    /**
     * Builds a new client with both timeouts on each call, and run shuts its connection manager
     * down when it finishes.
     */
    public HttpClient getHttp()

    {

        BasicHttpParams httpParams = new BasicHttpParams();

        HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);

        HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);

        return new DefaultHttpClient(httpParams);

    }

    public void run()

    {

        final String url = System.getProperty("jellyprize.url",
                "https://prize.example/eve/prizeii.aspx");

        HttpClient client = null;

        String respStr = null;

        try

        {

            HttpPost post = new HttpPost(url);

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("c", mGiftPkg.getCid()));

            params.add(new BasicNameValuePair("p", mGiftPkg.getPid()));

            params.add(new BasicNameValuePair("u", mGiftPkg.getUid()));

            // The type is an int, so it is appended to an empty string to produce the form value.
            params.add(new BasicNameValuePair("tp", mGiftPkg.getType() + ""));

            params.add(new BasicNameValuePair("pr", mGiftPkg.getPrizecode()));

            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,

            "UTF-8");

            post.setEntity(entity);

            post.addHeader("co", "lt");

            client = getHttp();

            HttpResponse res = client.execute(post);

            // Only a 200 status sets respStr; any other status leaves it null.
            if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK)

            {

                respStr = new String(EntityUtils.toByteArray(res.getEntity()), "UTF-8");

            }

        }

        catch (Exception e)

        {

            respStr = null;

            e.printStackTrace();

        }

        finally

        {

            // client is still null if the failure happened before getHttp, so this check skips
            // shutting down a client that was never built.
            if (client != null)

                client.getConnectionManager().shutdown();

        }

        // Called once per run, after cleanup, with the body or null and a type that is always 0.
        mObserver.onCall(respStr, 0);

    }

    public interface OnlineConfigure

    {

        void onCall(String data, int type);

    }

}
