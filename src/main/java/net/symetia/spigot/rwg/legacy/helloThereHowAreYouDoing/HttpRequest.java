package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request over HttpURLConnection; the answer comes back as a Response.
 */
public final class HttpRequest
{
    
    private final HttpMethod method;
    
    public HttpRequest( final HttpMethod method )
    {
        this.method = method;
    }
    
    /**
     * Answers with 4xx and 5xx codes are returned too, with the error body. Connection failures
     * are thrown.
     */
    public Response execute( final String url ) throws IOException
    {
        final HttpURLConnection connection = (HttpURLConnection) new URL( url ).openConnection();
        try
        {
            // Set before getResponseCode, which is the call that sends the request.
            connection.setRequestMethod( method.name() );
            final int code = connection.getResponseCode();
            // getErrorStream can be null when the server sends no body, so the check below leaves
            // the body empty in that case.
            final InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = new byte[0];
            if ( stream != null )
            {
                try ( stream )
                {
                    body = stream.readAllBytes();
                }
            }
            return new Response( code, body, connection.getHeaderFields() );
        }
        finally
        {
            // Runs on return and on any exception, after the body has been read in full.
            connection.disconnect();
        }
    }
    
}
