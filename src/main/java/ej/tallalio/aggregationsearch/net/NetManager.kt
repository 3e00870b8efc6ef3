/*
 * Builds one Retrofit service lazily on first use, with 10-second connect and read timeouts and an
 * interceptor that can redirect every request. The base URL is required by the builder, but each
 * method of the service passes its own full URL.
 */
package ej.tallalio.aggregationsearch.net

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetManager {
    /**
     * Set to a base URL (for example http://localhost:8765), this system property sends the calls
     * meant for the maker's hosts there instead; unset, the code's own URLs stay.
     */
    const val SERVER_PROPERTY = "easysearch.server"

    private val service: CustomHttpService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                var request = chain.request()
                // Read on each request, so setting the property takes effect without rebuilding
                // the client; a value that does not parse as a URL counts as unset.
                val server = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull()
                if (server != null) {
                    // Only the scheme, host and port change; the path and query stay. Example: a
                    // base of plain http on localhost port 8765 turns a secure request to the
                    // report path into a plain http request to localhost port 8765 with the same
                    // path.
                    val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                    request = request.newBuilder().url(url).build()
                }
                chain.proceed(request)
            }
            .build()
        Retrofit.Builder()
            .baseUrl("https://api.vendor.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CustomHttpService::class.java)
    }

    fun getCustomHttpService(): CustomHttpService = service
}
