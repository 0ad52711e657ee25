/*
 * Fills a rectangle of a grid of cell lists with wall or water entities, starting at the given
 * origin.
 */
package valroNo;

import java.util.ArrayList;

public class EDRemplisseur
{
  public EDRemplisseur(ArrayList[][] grille,String model,String name,String nameE,String matiereStr,int coorX,int coorY,int etendueX,int etendueY,String tile,int sonPas,boolean interieur) // coorX et coorY sont les coordonnees d origine de la zone a remplir
  {
    int coY = coorY;
    if(matiereStr.compareTo("Sol")==0)
    {
    }
    if(matiereStr.compareTo("Wall")==0)
    {
      Wall wl = new Wall(false,model,name,nameE,"Obstacle",true,tile,"./images/walls/rocks.gif");
      // Bounds are inclusive: with coorX 3 and etendueX 2, columns 3, 4 and 5 are filled. The
      // whole rectangle must lie inside the grid, or indexing throws.
      for(int x=0;x<=etendueX;x++)
      {
        // The row counter restarts at the origin for each column.
        coY = coorY;
        for(int y=0;y<=etendueY;y++)
        {
          // The same Wall object is added to every cell, while the water branch creates a new
          // object per cell.
          grille[coorX][coY].add(wl);
          coY++;
        }
        coorX++;
      }
    }
    if(matiereStr.compareTo("Water")==0)
    {
      for(int x=0;x<=etendueX;x++)
      {
        coY = coorY;
        for(int y=0;y<=etendueY;y++)
        {
          grille[coorX][coY].add(new Water(model,name,nameE,"Water",true,tile,"./images/surfaces/water1.gif"));
          coY++;
        }
        coorX++;
      }
    }
  }
}
