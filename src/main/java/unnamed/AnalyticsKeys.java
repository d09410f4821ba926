/*
 * Groups string constants into nested interfaces: item and page parameters, report entries, one
 * error entry and configuration entries. Each value is computed once, when its interface is
 * initialised, by passing a literal through StringDecoder.decode, so code that reads a field never
 * decodes anything itself.
 */
package unnamed;

public interface AnalyticsKeys {

  interface ParamKeys {

    interface ItemKeys {

      /**
       * Names such as KEY_01 repeat across the nested interfaces, so every reference must be
       * qualified, e.g. ParamKeys.ItemKeys.KEY_01.
       */
      String KEY_01 = StringDecoder.decode("");

      String KEY_02 = StringDecoder.decode("");

      String KEY_03 = StringDecoder.decode("");

      String KEY_04 = StringDecoder.decode("");
    }

    interface PageKeys {

      String KEY_01 = StringDecoder.decode("");

      String KEY_02 = StringDecoder.decode("");

    }
  }

  interface ReportKeys {

    String KEY_01 = StringDecoder.decode("");

    String KEY_02 = StringDecoder.decode("");

    String KEY_03 = StringDecoder.decode("");

    String KEY_04 = StringDecoder.decode("");

    String KEY_05 = StringDecoder.decode("");

    String KEY_06 = StringDecoder.decode("");

    String KEY_07 = StringDecoder.decode("");

    String KEY_08 = StringDecoder.decode("");

    String KEY_09 = StringDecoder.decode("");

    String KEY_10 = StringDecoder.decode("");

    String KEY_11 = StringDecoder.decode("");

  }

  interface ErrorKeys {

    String KEY_01 = StringDecoder.decode("");

  }


  interface ConfigKeys {

    String KEY_01 = StringDecoder.decode("");

    String KEY_02 = StringDecoder.decode("");
  }

}
