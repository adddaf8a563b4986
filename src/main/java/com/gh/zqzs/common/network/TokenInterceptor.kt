package com.gh.zqzs.common.network

import com.gh.zqzs.App
import com.gh.zqzs.common.Constants
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.data.RefreshToken
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class TokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url().toString()
        // Requests to this host go out without auth headers
        if (url.startsWith("https://api.service.example/")) return chain.proceed(chain.request())

        val request = addAuthHeaders(chain.request())
        var response = chain.proceed(request)

        if (response.code() != 401) return response

        val refreshUrl = request.url().toString()
        if (refreshUrl.contains("refresh")) return response

        val refresh = UserManager.token.refresh
        if (refresh.expire == 0L || refresh.value.isEmpty()) return response
        if (refresh.expire < System.currentTimeMillis() / 1_000) {
            UserManager.logout()
            return response
        }

        // Access token rejected: refresh it, then retry the request with the new token. A network
        // interceptor may call proceed only once, so the retry is a new call through the whole
        // chain, which adds the new token.
        var refreshed = false
        val appModule = AppModule()
        val refreshToken = RefreshToken(UserManager.token.refresh.value)
        appModule.provideApiService(appModule.provideRetrofit(
                DebuggableModule().createOkHttpClient()))
                .refreshToken(Constants.INSTANCE.baseUrl + "users/access-token:refresh", refreshToken)
                .subscribe({ login ->

                    UserManager.saveLogin(login)
                    refreshed = true

                }, { throwable ->
                    throwable.printStackTrace()
                    UserManager.logout()
                })
        if (refreshed) {
            response.close()
            // Returned as this chain's network response, so it carries none of its own
            response = chain.call().clone().execute().newBuilder()
                    .networkResponse(null).cacheResponse(null).priorResponse(null).build()
        }

        return response

    }

    private fun addAuthHeaders(request: Request): Request {
        return request.newBuilder()
                .header("TOKEN", UserManager.token.access.value)
                .header("CHANNEL", App.channel)
                .header("AUTHORIZATION", UserManager.signature)
                .build()
    }

}
