/*
 * Draws a minimap from a 100 by 100 grid of cell codes into an offscreen 200 by 180 image, then
 * copies that image onto the panel. The grid starts with every cell set to code 9, and mapGrid is
 * package-visible, so other classes in the package can write codes into it. Each drawn cell
 * becomes a 2 by 2 pixel square coloured by its code. Codes with no branch (7, 8 or anything else)
 * leave the black background. update paints only while the owning game panel is neither
 * teleporting nor showing its in-game map panel.
 */
package valroNo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class MapJPanel extends JPanel
{
  /**
   * These bounds match the region that paintComponent draws, but the loops there use the literals
   * 10 and 90, so indexes 10 to 89 are drawn on each axis.
   */
  private final int XBORD_MIN = 10 ;
  private final int YBORD_MIN = 10 ;
  private final int XBORD_MAX = 90 ;
  private final int YBORD_MAX = 90 ;

  /**
   * Created on the first paint and reused afterwards, so the offscreen image is allocated once.
   */
  private Graphics buffer ;
  private Image image ;

  int[][] mapGrid = new int[100][100] ;

  PanneauJeu jeuPan ;


  public MapJPanel(PanneauJeu jeuPan_loc)
  {
    super() ;

    jeuPan = jeuPan_loc ;
    remplissageMapGrid() ;
  }


  /**
   * Resets all 10,000 cells to code 9, which paints as grey.
   */
  public void remplissageMapGrid()
  {
    for(int x = 0 ; x < 100 ; x++)
    {
      for(int y = 0 ; y < 100 ; y++)
      {
        mapGrid[x][y] = 9 ;
      }
    }
  }


  public void update(Graphics g)
  {
    // Nothing is drawn while teleportBol is true or the in-game map panel is visible.
    if( jeuPan.teleportBol == false && jeuPan.mapInGamePan.isVisible() == false )
    {
      paintComponent(g) ;
    }
  }


  public void paintComponent(Graphics g)
  {
    super.paintComponent(g) ;

    // The fixed size covers the largest square: x 89 ends at pixel 180, and y 89 ends at 89*2-12+2
    // = 168.
    if(buffer == null)
    {
      image = createImage(200,180) ;
      buffer = image.getGraphics() ;
    }

    buffer.setColor(Color.black) ;
    buffer.fillRect(0,0,200,180) ;

    for(int x = 10 ; x < 90 ; x++)
    {
      for(int y = 10 ; y < 90 ; y++)
      {
        if( mapGrid[x][y] == 0 )
        {
          buffer.setColor(Color.black) ;

          // Cell (x, y) maps to pixel (2x, 2y-12), so cell (10, 10) starts at (20, 8).
          buffer.fillRect(x*2,y*2-12,2,2) ;
        }
        if( mapGrid[x][y] == 1 )
        {
          buffer.setColor(new Color( 189,183,107 )) ;//"DarkKhaki"

          buffer.fillRect(x*2,y*2-12,2,2) ;
        }
        if( mapGrid[x][y] == 2 )
        {
          buffer.setColor(new Color(255,255,  0)) ;

          buffer.fillRect(x*2,y*2-12,2,2) ;
        }
        if( mapGrid[x][y] == 3 )
        {
          buffer.setColor(new Color(224,255,255)) ;

          buffer.fillRect(x*2,y*2-12,2,2) ;
        }
        if( mapGrid[x][y] == 4 )
        {
          buffer.setColor(new Color(100,149,237)) ;

          buffer.fillRect(x*2,y*2-12,2,2) ;
        }
        if( mapGrid[x][y] == 5 )
        {
          buffer.setColor(Color.green) ;

          buffer.fillRect(x*2,y*2-12,2,2) ;
        }
        if( mapGrid[x][y] == 6 )
        {
          buffer.setColor(Color.red) ;

          buffer.fillRect(x*2,y*2-12,2,2) ;
        }
        if( mapGrid[x][y] == 9 )
        {
          buffer.setColor(new Color( 110,110,110 )) ;

          buffer.fillRect(x*2,y*2-12,2,2) ;
        }
      }
    }

    // The finished buffer is copied in a single drawImage call.
    g.drawImage(image,0,0,this) ;
  }


}
