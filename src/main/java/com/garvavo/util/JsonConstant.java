/*
 * Holds one shared base URL string that any code can read.
 */
package com.garvavo.util;

public class JsonConstant {
    /**
     * Not final, so any code can reassign it at runtime.
     */
    public static String BASE_URL = "https://api.gamestudio.example/api/game/";

}
