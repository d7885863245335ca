/*
 * Describes the JSON the channel API returns and its three GET calls, which Retrofit turns into
 * suspending calls that Gson decodes. Countries and categories arrive as a list under data, and
 * channels arrive as a page of items under data.
 */
package com.solvemex.solvemex.data

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

data class Country(val id: Int, val name: String?)

data class Category(val id: Int, val name: String?)

data class ChannelItem(
    val name: String?,
    @SerializedName("stream_url") val streamUrl: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    val country: String?,
    val category: String?
)

data class ListResponse<T>(val data: List<T>?)

data class ChannelPage(val items: List<ChannelItem>?)

/**
 * When ok is false, error holds the server's message and data may be absent, which Gson leaves as
 * null.
 */
data class ChannelsResponse(val ok: Boolean, val error: String?, val data: ChannelPage?)

/** The channel API; stubs/server.py is a stand-in for its server. Absent ids mean no filter. */
interface ApiService {
    @GET("countries")
    suspend fun getCountries(): ListResponse<Country>

    @GET("categories")
    suspend fun getCategories(): ListResponse<Category>

    @GET("channels")
    suspend fun getChannels(
        @Query("country_id") country_id: Int?,
        @Query("category_id") category_id: Int?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int
    ): ChannelsResponse
}
