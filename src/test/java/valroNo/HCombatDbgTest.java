package valroNo;
import java.awt.Point;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;
public class HCombatDbgTest extends CombatHelpersTest {
 @Test void dbg() {
  monde();
  Human_Category h = humain("veilleur", 50, 50);
  h.calculOrientation(new Point(49, 51));
  System.out.println("orient "+h.getOrientation());
  place(perso, 48, 48);
  System.out.println("zone "+h.constructionZoneRadar(m).contains(new Point(48,48)));
  h.radar(m);
  System.out.println("seen "+h.getObjetsVusParCreature()+" vue="+h.getVue());
  h.radar(m);
  System.out.println("seen2 "+h.getObjetsVusParCreature().contains(perso));
 }
}
