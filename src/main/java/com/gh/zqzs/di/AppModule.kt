/*
 * Dagger module holding the app-wide singletons: the injected OkHttpClient feeds Retrofit,
 * Retrofit creates the ApiService, and the Room database supplies the DownloadDao. Every provider
 * is @Singleton, so all injection sites in the component share one instance of each.
 */
package com.gh.zqzs.di

import android.arch.persistence.room.Room
import com.gh.zqzs.App
import com.gh.zqzs.common.Constants
import com.gh.zqzs.common.database.AppDataBase
import com.gh.zqzs.common.download.DownloadDao
import com.gh.zqzs.common.network.ApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal class AppModule {

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The Gson converter maps request and response bodies to objects, and the RxJava2 adapter
        // lets ApiService methods return Rx types.
        return Retrofit.Builder()
                .baseUrl(Constants.INSTANCE.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideAppDataBase(): AppDataBase {
        // Saved in a database named app-db. When the schema version changes with no matching
        // migration, Room drops and recreates the tables, so stored download records are lost
        // rather than the build failing.
        return Room.databaseBuilder(App.getInstance(), AppDataBase::class.java, "app-db")
                .fallbackToDestructiveMigration()
                .build()
    }

    @Provides
    @Singleton
    fun provideDownloadDao(database: AppDataBase): DownloadDao {
        return database.downloadDao
    }

    @Provides
    @Singleton
    fun provideDataBindingComponent(): CompositeDataBindingComponent {
        return CompositeDataBindingComponent()
    }
}
