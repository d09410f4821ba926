/*
 * Plain holder of public, mutable statistics fields with no behaviour. Most string fields start at
 * INVALID_ID, while statusA and statusN start at UNSET_ID, which keeps them apart from fields left
 * at INVALID_ID. Object, list and Boolean fields start as null, which gives the Booleans a third,
 * unset state besides true and false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 统计参数
 */
public final class StatsParams {
    public static final String UNSET_ID = "-2";

    public static final String INVALID_ID = "-1";

    public String statusA = UNSET_ID;

    public String statusB = INVALID_ID;

    public String statusC = INVALID_ID;

    public String statusD = INVALID_ID;

    public String statusE = INVALID_ID;

    public String statusF = INVALID_ID;

    public String statusG = INVALID_ID;

    public String statusH = INVALID_ID;

    public String statusI = INVALID_ID;

    public String statusJ = INVALID_ID;

    public String statusK = INVALID_ID;

    public String statusL = INVALID_ID;

    public String statusM = INVALID_ID;

    public String sourceName;

    /**
     * Left at 0 unless it is set, because no sentinel is assigned to it.
     */
    public int sourceType;

    public String statusN = UNSET_ID;

    public String statusO = INVALID_ID;

    public String statusP = INVALID_ID;

    /**
     * The counts use the same sentinel numbers as the ids: countA starts at -1 and countB at -2.
     */
    public int countA = -1;

    public String statusQ = INVALID_ID;

    public int countB = -2;

    public String statusR = INVALID_ID;

    public String statusS = INVALID_ID;

    public String statusT = INVALID_ID;

    public String statusU = INVALID_ID;

    public String statusV = INVALID_ID;

    public String statusW = INVALID_ID;

    public ArrayList<HashMap<String, String>> statsMaps;
    public ArrayList<HashMap<String, Object>> objectMaps;
    public HashMap<String, Object> extraMapA;
    public HashMap<String, Object> extraMapB;
    public String statusX = INVALID_ID;
    public String statusY = INVALID_ID;
    public Boolean flagA;
    public Boolean flagB;
    public Boolean flagC;
    public Boolean flagD;
    public Boolean flagE;
    public Boolean flagF;
    public ArrayList<String> nameList;
    public String pathText;
    public String urlText;
    public String labelText;
    public String titleText;
    public String codeText;

    public String idText;
    public ArrayList<HashMap<String, Object>> objectList;
}
