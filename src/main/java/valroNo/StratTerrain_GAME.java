/*
 * Draws the strategic map as a 600 by 600 pixel grid of 6-pixel cells, with each map index offset
 * by 50 from the terrain coordinate. mouseMoved converts the pointer position to terrain
 * coordinates and shows them, together with names from perso.visitedMapList, in the fields of
 * MapInGamePanel. paint redraws into an off-screen image and then copies it to the screen. Only
 * visited cells and the current square are drawn: each is coloured by natural type, with a black
 * mark for its cultural type. A yellow frame outlines the current square when it is on level 0.
 */
package valroNo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

class StratTerrain_GAME extends JPanel implements MouseMotionListener{

   private Graphics buffer;
   private Image image;
   MapInGamePanel mapPan;
   String nomMAP = "";
   String nameMAP = "";
   DoubleString dsMAP;
   public StratTerrain_GAME(MapInGamePanel mapPan){
      this.mapPan = mapPan;
      setLayout(null);
      addMouseMotionListener(this);
   }
   
   @Override
   public void mouseDragged(MouseEvent e){}
   
   @Override
   public void mouseMoved(MouseEvent e){
      int x = e.getX();
      int y = e.getY();
      // Converts pixels to terrain coordinates by dividing by the 6-pixel cell and subtracting 50.
      // For example, pixel 312 gives 52 and then 2, and pixels 0 to 5 give -50.
      x = x/6-50;
      y = y/6-50;
      mapPan.xCoordVal.setText(new Integer(x).toString());
      mapPan.yCoordVal.setText(new Integer(y).toString());
      
      // Keys have the form x2y0z0, always with level z0; a missing entry clears both labels.
      dsMAP = (DoubleString)mapPan.game.monde.perso.visitedMapList.get("x"+x+"y"+y+"z0");
      if (dsMAP != null){
          // s2 fills the nom field and s1 fills the name field.
          nomMAP = dsMAP.s2;
          nameMAP = dsMAP.s1;
      } else {
          nomMAP = "";
          nameMAP = "";
      }
      mapPan.nom.setText(nomMAP);
      mapPan.name.setText(nameMAP);
   }
   Natural_Cultural_StrategicalSquare ncss;
   @Override
   public void update(Graphics g){
      
      // Calls paint directly, which redraws every cell over a fresh black fill.
      paint(g);
   }
   
   @Override
   public void paint(Graphics g){
      
      super.paint(g);
      // The off-screen image is created on the first paint and reused after that.
      if (buffer == null){
         image = createImage(600,600);
         buffer = image.getGraphics();
      }
      buffer.setColor(Color.black);
      // Black stays for unvisited cells and for natural types outside -1 to 7; the 660 height
      // reaches past the 600-pixel image.
      buffer.fillRect(0,0,600,660);
      
      if (mapPan.game.getStratMap()!= null){
         for (int x=0;x<mapPan.mapSize;x++){
            for (int y=0;y<mapPan.mapSize;y++){
               // Map index x corresponds to terrain x-50, matching the keys in hmVisited, which
               // carry no level. The current square is drawn even when it is not in hmVisited, as
               // long as its level is 0.
               if ((mapPan.hmVisited.get("x"+(x-50)+"y"+(y-50)) != null) || ((mapPan.game.monde.perso.indexTerrainX == x-50) && (mapPan.game.monde.perso.indexTerrainY == y-50) && (mapPan.game.monde.perso.indexTerrainZ == 0))){
                  ncss = mapPan.game.getStratMap().ncss[x][y];
                  //colors
                  if ( ncss.getNaturalType() == -1){
                     buffer.setColor(mapPan.col_PREDEFINED);
                     buffer.fillRect(x*6,y*6,6,6);
                  }
                  if ( ncss.getNaturalType() == 0){
                     buffer.setColor(mapPan.col_UNKNOWN);
                     buffer.fillRect(x*6,y*6,6,6);
                  }     
                  if ( ncss.getNaturalType() == 1){
                     buffer.setColor(mapPan.col_PLAINE);
                     buffer.fillRect(x*6,y*6,6,6);
                  }
                  if ( ncss.getNaturalType() == 2){
                     buffer.setColor(mapPan.col_FORET);
                     buffer.fillRect(x*6,y*6,6,6);
                  }          
                  if ( ncss.getNaturalType() == 3){
                     buffer.setColor(mapPan.col_MONTAGNE);
                     buffer.fillRect(x*6,y*6,6,6);
                  }
                  if ( ncss.getNaturalType() == 4){
                     buffer.setColor(mapPan.col_DESERT);
                     buffer.fillRect(x*6,y*6,6,6);
                  }
                  if ( ncss.getNaturalType() == 5){
                     buffer.setColor(mapPan.col_COTE);
                     buffer.fillRect(x*6,y*6,6,6);
                  }
                  if ( ncss.getNaturalType() == 6){
                     buffer.setColor(mapPan.col_MER);
                     buffer.fillRect(x*6,y*6,6,6);
                  }
                  if ( ncss.getNaturalType() == 7){
                     buffer.setColor(mapPan.col_MARAIS);
                     buffer.fillRect(x*6,y*6,6,6);
                  }        
                  //dessins caracteres
                  if ( ncss.getCulturalType() == 1){
                     buffer.setColor(Color.black);
                     buffer.fillRect(x*6+2,y*6,2,6);
                  }
                  if ( ncss.getCulturalType() == 2){
                     buffer.setColor(Color.black);
                     buffer.fillRect(x*6+2,y*6,2,6);
                     buffer.fillRect(x*6,y*6+2,6,2);
                  }       
                  if ( ncss.getCulturalType() == 3){
                     buffer.setColor(Color.black);
                     buffer.fillRect(x*6+2,y*6+2,2,2);
                  }
                  if ( ncss.getCulturalType() == 4){
                     buffer.setColor(Color.black);
                     buffer.drawLine(x*6,y*6,x*6+6,y*6+6);
                  }
               }
            }
         }
         if (mapPan.game.monde.perso.indexTerrainZ == 0){
            // Adds the 50 offset back. For example, indexTerrainX -3 lands in column 47, pixels
            // 282 to 288.
            int x = mapPan.game.monde.perso.indexTerrainX+50;
            int y = mapPan.game.monde.perso.indexTerrainY+50;
            buffer.setColor(Color.yellow);
            buffer.drawLine(x*6,y*6,x*6+6,y*6);
            buffer.drawLine(x*6,y*6+6,x*6+6,y*6+6);
            buffer.drawLine(x*6,y*6,x*6,y*6+6);
            buffer.drawLine(x*6+6,y*6,x*6+6,y*6+6);
         }
      }
      // The buffer is copied even when there is no strategic map, so the panel then shows plain
      // black.
      g.drawImage(image,0,0,this);
   }
}
