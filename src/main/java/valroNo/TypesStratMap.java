/*
 * Turns numeric natural and cultural terrain codes into display labels, in French or English, and
 * lists the natural codes.
 */
package valroNo;

import java.util.ArrayList;
import java.util.HashMap;

public class TypesStratMap
  {
    /**
     * Returns a new list of the boxed natural codes 1 to 7 on each call; the special codes -1 and
     * 0 are left out.
     */
    public static ArrayList tousLesTypesNat()
     {ArrayList t=new ArrayList();
      t.add(1);t.add(2);t.add(3);t.add(4);t.add(5);t.add(6);t.add(7);return t;
     }
    public static String getTypeMAPStr(int naturalType, int culturalType)
      {
      // Both tables are keyed by the decimal string of the code and are rebuilt on every call.
      HashMap hsmNAT=new HashMap();
				hsmNAT.put("-1","PREDEFINI");
        hsmNAT.put("0","INCONNU");
        hsmNAT.put("1","PLAINE");
        hsmNAT.put("2","FORET");
        hsmNAT.put("3","MONTAGNE");
        hsmNAT.put("4","DESERT");
        hsmNAT.put("5","COTE");
        hsmNAT.put("6","MER");
        hsmNAT.put("7","MARAIS");

      HashMap hsmCULT=new HashMap();
        hsmCULT.put("-1","PREDEFINI");
        hsmCULT.put("0","SAUVAGE");
        hsmCULT.put("1","VILLAGE");
        hsmCULT.put("2","CITE");
        hsmCULT.put("3","RUINE");
        hsmCULT.put("4","CHAMPS");
      
        // A code missing from its table yields null, which concatenation prints as "null".
        // Example: (2, 4) gives "FORET CHAMPS".
        return hsmNAT.get((new Integer(naturalType)).toString()) + " " +
          hsmCULT.get((new Integer(culturalType)).toString());
      }
    public static String getTypeMAPStrE(int naturalType, int culturalType)
      {
      HashMap hsmNATE=new HashMap();
        hsmNATE.put("-1","PREDEFINED");
        hsmNATE.put("0","UNKNOWN");
        hsmNATE.put("1","PLAIN");
        hsmNATE.put("2","FOREST");
        hsmNATE.put("3","MOUNTAIN");
        hsmNATE.put("4","DESERT");
        hsmNATE.put("5","COAST");
        hsmNATE.put("6","SEA");
        hsmNATE.put("7","SWAMP");
      HashMap hsmCULTE=new HashMap();
        hsmCULTE.put("-1","PREDEFINED");
        hsmCULTE.put("0","WILDERNESS");
        hsmCULTE.put("1","VILLAGE");
        hsmCULTE.put("2","CITY");
        hsmCULTE.put("3","RUIN");
        hsmCULTE.put("4","FIELDS");
      
        // Same lookup with English labels: (2, 4) gives "FOREST FIELDS", and (-1, 0) gives
        // "PREDEFINED WILDERNESS".
        return hsmNATE.get((new Integer(naturalType)).toString()) + " " +
          hsmCULTE.get((new Integer(culturalType)).toString());
      }
  }
