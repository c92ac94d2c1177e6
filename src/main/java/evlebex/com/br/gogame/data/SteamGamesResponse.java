package evlebex.com.br.gogame.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "response" object of Steam's GetOwnedGames: {"game_count": n, "games": [{appid, name}]}.
 */
public class SteamGamesResponse {

    @SerializedName("game_count")
    private Integer gameCount;

    @SerializedName("games")
    private List<SteamGame> games;

    public static class SteamGame {

        @SerializedName("appid")
        private Integer appid;

        @SerializedName("name")
        private String name;
    }
}
