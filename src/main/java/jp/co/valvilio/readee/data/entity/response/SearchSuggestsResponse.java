package jp.co.valvilio.readee.data.entity.response;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

/**
 * Suggestions for a search keyword, in the server's order.
 */
public class SearchSuggestsResponse extends CommonEntity {

    public List<Suggestion> suggestions = new ArrayList<>();

    public List<Suggestion> getSuggestions() {
        return suggestions;
    }

    public static class Suggestion {
        public String terms;

        public String getTerms() {
            return terms;
        }
    }
}
