/*
 * Mutable pair of strings, a type and a count_after value, set together by the constructor and
 * changeable afterwards through separate setters, with no validation or conversion.
 */
package evlebex.com.br.gogame.data.models;

public class Search_Ads {
    private String type;
    private String count_after;

    public Search_Ads(String type, String count_after) {
        this.type = type;
        this.count_after = count_after;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount_after() {
        return count_after;
    }

    public void setCount_after(String count_after) {
        this.count_after = count_after;
    }
}
