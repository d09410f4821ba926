/*
 * Holds selection criteria as sets of strings for ids, languages, genders, speakers, domains and
 * qualities, plus a version string, and serializes them to JSON. Each set stays null until an add
 * method, a Set setter or an array setter assigns it. The add methods create a HashSet on first
 * use and ignore values flagged by StringUtils2.isNullOrEmpty. Getters return the stored set
 * itself, while the array and JSON getters convert through CollectionUtils and JsonUtils. toJson
 * writes every field under keys returned by b() on g's constants.
 */
package unnamed;

import com.baidu.tts.f.g;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TtsParams {
    private Set<String> languages;
    private Set<String> genders;
    private Set<String> speakers;
    private Set<String> domains;
    private Set<String> qualities;
    private Set<String> ids;
    private String version;

    /**
     * Duplicates collapse in the HashSet, so adding "en" twice leaves one entry.
     */
    public void addLanguage(String value) {
        if (StringUtils2.isNullOrEmpty(value)) {
            return;
        }

        if (languages == null) {
            languages = new HashSet<String>();
        }
        languages.add(value);
    }

    /**
     * Converts the current speaker set, which may still be null, through CollectionUtils.
     */
    public String[] getSpeakerArray() {
        return CollectionUtils.toArray(speakers);
    }

    public JSONArray getGenderJson() {
        return JsonUtils.toJsonArray(genders);
    }

    public Set<String> getGenders() {
        return genders;
    }

    /**
     * Stores the caller's set by reference, so later changes to it show up here and in toJson.
     */
    public void setDomains(Set<String> domains) {
        this.domains = domains;
    }

    public String[] getGenderArray() {
        return CollectionUtils.toArray(genders);
    }

    public void setGenders(Set<String> genders) {
        this.genders = genders;
    }

    /**
     * Replaces the whole set, dropping any values added earlier with addDomain.
     */
    public void setDomains(String[] domains) {
        this.domains = CollectionUtils.toSet(domains);
    }

    public String[] getQualityArray() {
        return CollectionUtils.toArray(qualities);
    }

    public Set<String> getIds() {
        return ids;
    }

    public void setQualities(Set<String> qualities) {
        this.qualities = qualities;
    }

    public void setLanguages(Set<String> languages) {
        this.languages = languages;
    }

    public Set<String> getSpeakers() {
        return speakers;
    }

    public String[] getDomainArray() {
        return CollectionUtils.toArray(domains);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String[] getLanguageArray() {
        return CollectionUtils.toArray(languages);
    }

    /**
     * Values rejected by StringUtils2.isNullOrEmpty return early, so the set stays null if nothing
     * valid was added.
     */
    public void addSpeaker(String value) {
        if (StringUtils2.isNullOrEmpty(value)) {
            return;
        }

        if (speakers == null) {
            speakers = new HashSet<String>();
        }
        speakers.add(value);
    }

    public void setSpeakers(Set<String> speakers) {
        this.speakers = speakers;
    }

    public JSONArray getSpeakersJson() {
        return JsonUtils.toJsonArray(speakers);
    }

    public Set<String> getDomains() {
        return domains;
    }

    public void setQualities(String[] qualities) {
        this.qualities = CollectionUtils.toSet(qualities);
    }

    public String getVersion() {
        return version;
    }

    public void addGender(String value) {
        if (StringUtils2.isNullOrEmpty(value)) {
            return;
        }
        if (genders == null) {
            genders = new HashSet<String>();
        }
        genders.add(value);
    }

    public void addQuality(String value) {
        if (StringUtils2.isNullOrEmpty(value)) {
            return;
        }
        if (qualities == null) {
            qualities = new HashSet<String>();
        }
        qualities.add(value);
    }

    public void addDomain(String value) {
        if (StringUtils2.isNullOrEmpty(value)) {
            return;
        }
        if (domains == null) {
            domains = new HashSet<String>();
        }
        domains.add(value);
    }

    public void addId(String value) {
        if (StringUtils2.isNullOrEmpty(value)) {
            return;
        }
        if (ids == null) {
            ids = new HashSet<String>();
        }
        ids.add(value);
    }

    public void setLanguages(String[] languages) {
        this.languages = CollectionUtils.toSet(languages);
    }

    /**
     * Builds a new object on each call; a JSONException is caught and printed, and the method
     * returns whatever keys were set before the failure.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(g.ID.b(), JsonUtils.toJsonArray(ids));
            // org.json drops a key whose value is null, so an unset version is left out rather
            // than written as null.
            json.put(g.VERSION.b(), version);
            json.put(g.LANGUAGE.b(), JsonUtils.toJsonArray(languages));
            json.put(g.GENDER.b(), JsonUtils.toJsonArray(genders));
            json.put(g.SPEAKER.b(), JsonUtils.toJsonArray(speakers));
            json.put(g.DOMAIN.b(), JsonUtils.toJsonArray(domains));
            json.put(g.QUALITY.b(), JsonUtils.toJsonArray(qualities));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Set<String> getLanguages() {
        return languages;
    }

    public Set<String> getQualities() {
        return qualities;
    }

    /**
     * Passing null returns ids to the unset state, which a later addId replaces with a fresh set.
     */
    public void setIds(Set<String> ids) {
        this.ids = ids;
    }

    public String[] getIdArray() {
        return CollectionUtils.toArray(ids);
    }
}
