/*
 * Retrofit interface for the server. Each call takes a full URL, which replaces the base URL, and
 * the global params as the query string. The two GET calls send the token header, and the report
 * POSTs the device info as a body converted by Gson. Every answer is wrapped in ResponseResult.
 */
package ej.tallalio.aggregationsearch.net

import ej.tallalio.aggregationsearch.vo.AppUpdateResult
import ej.tallalio.aggregationsearch.vo.DeviceInfo
import ej.tallalio.aggregationsearch.vo.GaidCert
import ej.tallalio.aggregationsearch.vo.ResponseResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The maker's server. Every call carries the app's global params and the user's token. */
interface CustomHttpService {
    @GET
    fun getUpdateAppInfo(@Url url: String, @QueryMap params: Map<String, String>, @Header("token") token: String): Call<ResponseResult<AppUpdateResult>>

    @GET
    fun getOaidCert(@Url url: String, @QueryMap params: Map<String, String>, @Header("token") token: String): Call<ResponseResult<GaidCert>>

    /** Answers with the DEVICE_ID the server assigns to the device. */
    @POST
    fun reportDevice(@Url url: String, @QueryMap params: Map<String, String>, @Body deviceInfo: DeviceInfo): Call<ResponseResult<String>>
}
