/*
 * Lays out the strategic editor screen at fixed positions, with a null layout: a 600-pixel terrain
 * panel and a tools panel to its right, both built with the same Strategic_Editor.
 */
package valroNo;

import java.awt.Color;

import javax.swing.JPanel;

public class StrategicMainPanel extends JPanel{
   
   final private StrategicTerrainPanel stp;
   public StrategicTerrainPanel getStrategicTerrainPanel(){
      return stp;
   }
   final private StrategicToolsPanel sto;
   public StrategicToolsPanel getStrategicToolsPanel(){
      return sto;
   }
   public StrategicMainPanel(Strategic_Editor se){
      setLayout(null);
      stp = new StrategicTerrainPanel(se);
      stp.setBounds(10,10,600,600);
      add(stp);
      sto = new StrategicToolsPanel(se);
      sto.setBounds(620,10,200,630);
      add(sto);
      setBackground(new Color(201,202,169));
   }
}
