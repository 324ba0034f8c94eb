package app.network;

import j.d_2;
import j.i0.a;
import j.i0.e_2;
import j.i0.f_2;
import j.i0.h_2;
import j.i0.j_2;
import j.i0.l;
import j.i0.n;
import j.i0.o;
import j.i0.p;
import j.i0.q;
import j.i0.x;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every call takes the full target URL and a per-call header map instead of fixed paths, so one
 * interface serves any endpoint. Replies come back as a raw ResponseBody for the caller to read.
 */
public interface ApiService {

    @n
    d_2<ResponseBody> patchBody(@x String url,
                                @j_2 Map<String, String> headers,
                                @a RequestBody body);

    @o
    d_2<ResponseBody> postBody(@x String url,
                               @j_2 Map<String, String> headers,
                               @a RequestBody body);

    @p
    d_2<ResponseBody> putBody(@x String url,
                              @j_2 Map<String, String> headers,
                              @a RequestBody body);

    /**
     * The method and hasBody arguments make this a DELETE that still carries the given body.
     */
    @h_2(method = "DELETE", hasBody = true)
    d_2<ResponseBody> deleteBody(@x String url,
                                 @j_2 Map<String, String> headers,
                                 @a RequestBody body);

    /**
     * Same as the DELETE variant, but for OPTIONS with a body.
     */
    @h_2(method = "OPTIONS", hasBody = true)
    d_2<ResponseBody> optionsBody(@x String url,
                                  @j_2 Map<String, String> headers,
                                  @a RequestBody body);

    /**
     * Multipart variants take the parts as a list and send them in list order.
     */
    @l
    @n
    d_2<ResponseBody> patchMultipart(@x String url,
                                     @j_2 Map<String, String> headers,
                                     @q ArrayList<MultipartBody.Part> apiMultipartList);

    @o
    @l
    d_2<ResponseBody> postMultipart(@x String url,
                                    @j_2 Map<String, String> headers,
                                    @q ArrayList<MultipartBody.Part> apiMultipartList);

    /**
     * Form variants take field names and values as a map, so each field name can appear only once.
     */
    @e_2
    @o
    d_2<ResponseBody> postFormData(@x String url,
                                   @j_2 Map<String, String> headers,
                                   @j.i0.d_2 Map<String, String> apiFormDataList);

    @p
    @l
    d_2<ResponseBody> putMultipart(@x String url,
                                   @j_2 Map<String, String> headers,
                                   @q ArrayList<MultipartBody.Part> apiMultipartList);

    @l
    @h_2(method = "DELETE", hasBody = true)
    d_2<ResponseBody> deleteMultipart(@x String url,
                                      @j_2 Map<String, String> headers,
                                      @q ArrayList<MultipartBody.Part> apiMultipartList);

    @l
    @h_2(method = "OPTIONS", hasBody = true)
    d_2<ResponseBody> optionsMultipart(@x String url,
                                       @j_2 Map<String, String> headers,
                                       @q ArrayList<MultipartBody.Part> apiMultipartList);

    @e_2
    @n
    d_2<ResponseBody> patchFormFields(@x String url,
                                      @j_2 Map<String, String> headers,
                                      @j.i0.d_2 Map<String, String> apiFormDataList);

    @e_2
    @o
    d_2<ResponseBody> postFormFields(@x String url,
                                     @j_2 Map<String, String> headers,
                                     @j.i0.d_2 Map<String, String> apiFormDataList);

    @e_2
    @h_2(method = "DELETE", hasBody = true)
    d_2<ResponseBody> deleteFormFields(@x String url,
                                       @j_2 Map<String, String> headers,
                                       @j.i0.d_2 Map<String, String> apiFormDataList);

    @e_2
    @h_2(method = "OPTIONS", hasBody = true)
    d_2<ResponseBody> optionsFormFields(@x String url,
                                        @j_2 Map<String, String> headers,
                                        @j.i0.d_2 Map<String, String> apiFormDataList);

    @e_2
    @f_2
    d_2<ResponseBody> getFormFields(@x String url,
                                    @j_2 Map<String, String> headers,
                                    @j.i0.d_2 Map<String, String> apiFormDataList);

    @f_2
    d_2<ResponseBody> getMultipart(@x String url,
                                   @j_2 Map<String, String> headers,
                                   @q ArrayList<MultipartBody.Part> apiMultipartList);

    /**
     * HTTP gives HEAD replies no body, so the type is Void and only the status and headers are of
     * use.
     */
    @h_2(method = "HEAD")
    d_2<Void> headRequest(@x String url,
                          @j_2 Map<String, String> headers);

    /**
     * This is the only variant with no header map, so no per-call headers are added.
     */
    @f_2
    d_2<ResponseBody> getUrl(@x String url);

    @f_2
    d_2<ResponseBody> getRequest(@x String url,
                                 @j_2 Map<String, String> headers);

}
