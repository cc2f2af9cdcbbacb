/*
 * Builds a Retrofit client whose single GET on the "advice" path returns a Call that Gson parses
 * into Advice. The base URL is read only once, when the constructor runs, so changing advice.url
 * later affects only clients made afterwards.
 */
package api;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Shared client of the advice service. Its base URL is the system property "advice.url", by
 * default the public advice-slip service.
 */
public class AdviceClient {
  /**
   * Nothing here assigns it; the tests reset it to null after changing advice.url.
   */
  public static AdviceClient instance;
  public final AdviceApi api;

  public interface AdviceApi {
    @GET("advice")
    Call<Advice> getAdvice();
  }

  public AdviceClient() {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(System.getProperty("advice.url", "https://api.adviceslip.com/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build();
    this.api = retrofit.create(AdviceApi.class);
  }
}
