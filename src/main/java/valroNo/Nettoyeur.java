package valroNo;

import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Nettoyeur
{

  /**
   * Prints memory figures in units of 1,000,000 bytes; passing true asks for a garbage collection
   * first.
   */
  public static void affMem(boolean gc)
  {
    if(gc)
    {
      Runtime.getRuntime().gc() ;
    }

    System.out.println("#########") ;
    System.out.println("MaxMemory ="+((int)(Runtime.getRuntime().maxMemory()/1000000))+" meg") ;
    System.out.println("UsedMemory="+((int)((Runtime.getRuntime().maxMemory()-Runtime.getRuntime().freeMemory())/1000000))) ;
    System.out.println("FreeMemory="+((int)(Runtime.getRuntime().freeMemory()/1000000))+" meg") ;
    System.out.println("#########") ;
  }



  /**
   * Keeps one river (class 110) per cell and removes the rest. On each kept river cell it clears
   * obstacles, classes 100 and 140, non-aquatic creatures and doors that are not lockable, then
   * regenerates the rivers through Catalog.
   */
  public static void nettoyageEAU(Monde monde)
  {
    ArrayList coord_RIVIERES_NET = new ArrayList() ;

    //!!!0 - NETTOYAGE DES DOUBLES RIVIERES!!!
    // si plus d'une riviere
    Entite riv ;
    int incrEau = 0 ;
    // Only the inner area from 10 to the bound minus one is scanned.
    for(int x = 10 ; x <= monde.XBORD_MAX-1 ; x++)
    {
      for(int y = 10 ; y <= monde.YBORD_MAX-1 ; y++)
      {
        incrEau = 0 ;
        if( monde.grille[x][y].isEmpty() == false )
        {
          for(int i = 0 ; i < monde.grille[x][y].size() ; i++)
          {
            try
            {
              riv = (Entite)monde.grille[x][y].get(i) ;

              if( riv.isClassId(110) == true )
              {
                incrEau++ ;

                if( incrEau > 1 )
                {
                  // Removing an entry inside an index loop shifts the list, so the index steps
                  // back to check the entry that moved into this slot.
                  monde.grille[x][y].remove(riv) ;
                  i-- ;
                }
                else
                {
                  // The first river in a cell records its point; later rivers in the same cell are
                  // removed.
                  coord_RIVIERES_NET.add( new Point(x,y)) ;
                }
              }
            }
            catch (NoSuchElementException exc) {}
          }
        }
      }
    }

    //riviere net ajoutees
    Point ptNet ;
    for(int k = 0 ; k < coord_RIVIERES_NET.size() ; k++)
    {
      ptNet = (Point)coord_RIVIERES_NET.get(k) ;
      
      Entite net ;
      int xPt = (int)ptNet.getX() ;
      int yPt = (int)ptNet.getY() ;

      if( monde.grille[xPt][yPt].isEmpty() == false )
      {
        for(int i = 0 ; i < monde.grille[xPt][yPt].size() ; i++)
        {
          try
          {
            net = (Entite)monde.grille[xPt][yPt].get(i) ;

            if( net.isObstacleId() || net.isClassId(100) || net.isClassId(140) ||
              ( net.isCreatureId() && net.getAquatique()==false) ||
              ( net.isClassId(120) && net.getVerrouillable()==false) )//porte terrestre
            {
              monde.grille[xPt][yPt].remove(net) ;
              i-- ;
            }
          }
          catch (NoSuchElementException exc) {}
        }
      }
    }

    //3 - CREATION DE VRAIES RIVIERES
    if( coord_RIVIERES_NET.size() > 0 )
    {
      //riviere net ajoutees
      Catalog.geneCreature_CASES(monde, true, monde.grille, 99, coord_RIVIERES_NET) ;
    }
  }





  /**
   * Removes every obstacle entity from the cell; the index steps back after a removal so the
   * shifted entry is checked.
   */
  public static void destructeurMurs(int x, int y, ArrayList[][] grille)
  {
    Entite objet ;
    //Element suivant dans la liste
    for(int i = 0 ; i < grille[x][y].size() ; i++)
    {
      try
      {
        objet = (Entite)grille[x][y].get(i) ;

        if( objet.isObstacleId() )
        {
          grille[x][y].remove(objet) ;
          i-- ;
        }
      }
      catch (NoSuchElementException exc) {}
    }
  }


  /**
     Remplace les createurs de mur de la case par des murs
  **/
  public static void destructeurPorteCreateurMur(int x, int y, ArrayList[][] grille, String tileMurStr)
  {
    Entite objet ;
    //Element suivant dans la liste
    for(int i = 0 ; i < grille[x][y].size() ; i++)
    {
      try
      {
        objet = (Entite)grille[x][y].get(i) ;

        // Cells outside 10..89 keep their wall creators, class 140.
        if( objet.isClassId(140) && notOutOfBounds(x,y))//createurMur
        {
          grille[x][y].remove(objet) ;
          i-- ;
          // The added wall goes to the end of the list and is not an instance of class 140, so
          // this loop never replaces it again.
          grille[x][y].add(new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, tileMurStr, "./images/walls/rocks.gif")) ;
        }
      }
      catch (NoSuchElementException exc) {}
    }
  }


  //verifie que la case est a l'interieur des bords
  public static boolean notOutOfBounds(int x, int y)
  {
    boolean rep = true;

      if (x < 10 )
      {
       rep = false;
      }

      if (y < 10 )
      {
       rep = false;
      }

      if (x > 89 )
      {
       rep = false;
      }

      if (y > 89 )
      {
       rep = false;
      }

      return rep;
  }


}
