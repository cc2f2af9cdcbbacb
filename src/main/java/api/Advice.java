/*
 * Gson fills these public fields from one advice response, a slip holding an id and its text.
 */
package api;

/**
 * The advice service's answer: {"slip": {"id": N, "advice": "text"}}.
 */
public class Advice {
  public Slip slip;

  public static class Slip {
    public int id;
    public String advice;
  }
}
