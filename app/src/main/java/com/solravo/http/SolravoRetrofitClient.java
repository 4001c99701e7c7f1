package com.solravo.http;

import com.solravo.utils.ServerUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the services of the maker's server. The address is the server setting, read anew for each
 * service, so a changed setting takes effect for the next screen.
 */
public class SolravoRetrofitClient {

  private static final SolravoRetrofitClient INSTANCE = new SolravoRetrofitClient();

  public static SolravoRetrofitClient getInstance() {
    return INSTANCE;
  }

  public <T> T create(Class<T> service) {
    return new Retrofit.Builder()
        .baseUrl(ServerUrl.of("https://solravo.invalid/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service);
  }
}
