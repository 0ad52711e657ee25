/*
 * Generates a random dungeon level. It names the map, fills the interior with walls, and applies
 * predefined gates. Then it carves either a room around the character, for a vertical arrival, or
 * a corridor that starts from the edge the character crossed. Finally it runs the rivers recorded
 * in monde and a water cleanup. The room and corridor builders receive this generator, and
 * estOccupe checks a candidate area against the map bounds and the shared pointsOccupes list. The
 * stair counters scan the fixed range 10..89 on both axes.
 */
package valroNo;

import java.awt.Point;
import java.util.ArrayList;


public class GenAleaDonjon {

   String strType = "";
   Entite objet = new Entite();

   ArrayList pointsOccupes = new ArrayList();

   /**
    * Counts distinct entities with model "standardstairUP". The contains check stops one entity
    * lying in several cells from being counted twice. Cell contents that fail the cast or
    * getModele are skipped by the empty catch.
    */
   public int getNbrStairUp(Monde monde)
  {
    ArrayList instancesSTAIRU = new ArrayList();
      for (int x=10;x<=89;x++)
      {
          for (int y=10;y<=89;y++)
          {
            if (monde.grille[x][y].isEmpty()==false)
            {
            for (int i=0;i<monde.grille[x][y].size();i++)
            {
              try
              {
              Entite objet = (Entite)monde.grille[x][y].get(i);
              if ((objet.getModele().compareTo("standardstairUP")==0) && (instancesSTAIRU.contains(objet)==false))
              {
                 instancesSTAIRU.add(objet);
              }
              }
              catch (Exception e){}
            }
            }
          }
      }
      return instancesSTAIRU.size();
  }

  /**
   * Same scan as getNbrStairUp, but for model "standardstairDOWN".
   */
  public int getNbrStairDown(Monde monde)
  {
    ArrayList instancesSTAIRD = new ArrayList();
      for (int x=10;x<=89;x++)
      {
          for (int y=10;y<=89;y++)
          {
            if (monde.grille[x][y].isEmpty()==false)
            {
            for (int i=0;i<monde.grille[x][y].size();i++)
            {
              try
              {
              Entite objet = (Entite)monde.grille[x][y].get(i);
              if ((objet.getModele().compareTo("standardstairDOWN")==0) && (instancesSTAIRD.contains(objet)==false))
              {
                 instancesSTAIRD.add(objet);
              }
              }
              catch (Exception e){}
            }
            }
          }
      }
      return instancesSTAIRD.size();
  }

  public GenAleaDonjon(Monde monde, Point oldInsertPt, int tailleGrille, boolean vertical, boolean sens, ArrayList grille[][], Personnage perso) {

      monde.nomMap = "Donjon aléatoire "+perso.indexTerrainX+" "+perso.indexTerrainY+" "+perso.indexTerrainZ;
      monde.nomMapE = "Random Dungeon "+perso.indexTerrainX+" "+perso.indexTerrainY+" "+perso.indexTerrainZ;

      // The wall tile index is 1 to 3: random*3 lies in [0,3), the cast floors it to 0..2, and +1
      // shifts it.
      new Remplisseur(grille, monde.groundsGrid, "standardwall", "mur", "wall", "Wall", 10, 10, tailleGrille-21, tailleGrille-21, "./images/walls/randomizer/"+new Integer((int)Math.abs((Math.random()*3)) + 1).toString()+".gif", 2, true);

      // Gates are applied after the wall fill and before any room or corridor is carved.
      MapsGates pmg = new MapsGates("./predefinedMaps/PMG.dat");
      pmg.work(monde);

      if (vertical == true)
      {
        // The room's corner is three cells up and left of the character, and each side measures 4
        // to 11 cells (floor of random*8 gives 0..7, plus 4).
        new RoomDonjAleaBasic(this, 0, 0, 0, monde,"standardwall", perso.getCooX()-3, perso.getCooY()-3, (int)Math.abs((Math.random()*8))+4,(int)Math.abs((Math.random()*8))+4);
      }
      else
      {
        Point insertPt = new Point(perso.getCooX(), perso.getCooY());
        int orient = 0;
        // The orientation comes from the edge the character stands on, matched against the
        // previous insertion point on the opposite edge. For example, a character on row
        // tailleGrille-11 who came from row 10 gets orient 1, and the corridor starts one cell
        // below. If no test matches, orient stays 0 and the corridor starts on the character's
        // cell.
        if ((perso.getCooY() == tailleGrille - 11) && (oldInsertPt.getY()==10)) { orient = 1; insertPt = new Point(perso.getCooX(), perso.getCooY()+1); }
        if ((perso.getCooX() == 10) && (oldInsertPt.getX()==tailleGrille - 11)) { orient = 2; insertPt = new Point(perso.getCooX() - 1, perso.getCooY()); }
        if ((perso.getCooY() == 10) && (oldInsertPt.getY()==tailleGrille - 11)) { orient = 3; insertPt = new Point(perso.getCooX(), perso.getCooY()-1); }
        if ((perso.getCooX() == tailleGrille - 11) && (oldInsertPt.getX()==10)) { orient = 4; insertPt = new Point(perso.getCooX() + 1, perso.getCooY()); }

        // This is the wall style index, 1 to 5, and it picks the matching base tile for the
        // corridor.
        int indexTileMur = (int)(Math.abs((Math.random()*5))+1);

        // The floor texture is 1 to 6 and the final argument is 3 to 10.
        new CouloirDonjAleaBasic(this, monde, "./images/walls/randomizer/type"+new Integer(indexTileMur).toString()+"base.gif", indexTileMur, "./images/surfaces/f"+new Integer((int)Math.abs((Math.random()*6))+1).toString()+".gif",insertPt, orient, (int)(Math.abs((Math.random()*8))+3));

      }

      // Rivers run only after the rooms and corridors exist, and nettoyageEAU runs after every
      // river.
      for (int i=0;i<monde.coord_RIVIERES.size();i++)
      {
        Point ptrv = (Point)monde.coord_RIVIERES.get(i);
        new Riviere(monde, (int)ptrv.getX(),(int)ptrv.getY(),null,0);
      }

     Nettoyeur.nettoyageEAU(monde);


    }

    /**
     * Returns true if any cell in the window for this direction fails Nettoyeur.notOutOfBounds or
     * matches a point in pointsOccupes. Directions other than 1 to 4 return false. For example,
     * direction 2 with ox=20, oy=30, rangeX=3 and rangeY=2 checks x 21..24 and y 30..31. The scan
     * continues after a hit, which does not change the result.
     */
    public boolean estOccupe(int ox, int oy, int direction, int rangeX, int rangeY, ArrayList grille[][])
  {
    boolean p = false;
    // A single Point is moved to each cell; Point.equals compares coordinates, so reusing it is
    // enough.
    Point testPt = new Point(0,0);
    if (direction == 1)
    {
      for (int x=ox - rangeX + 2;x<=ox + rangeX - 1;x++)
      {
        for (int y=oy - rangeY;y<=oy;y++)
        {
          if (Nettoyeur.notOutOfBounds(x,y)==false) {p = true;}
          testPt.setLocation(x,y);
          for (int i=0;i<pointsOccupes.size();i++)
          {
            Point toTest = (Point)pointsOccupes.get(i);
            if (toTest.equals(testPt)==true)
            {
              p = true;
            }
          }
        }
      }
    }
    if (direction == 2)
    {
      for (int x=ox + 1;x<=ox + rangeX + 1;x++)
      {
        for (int y=oy - rangeY + 2;y<=oy+rangeY - 1;y++)
        {
          if (Nettoyeur.notOutOfBounds(x,y)==false) {p = true;}
          testPt.setLocation(x,y);
          for (int i=0;i<pointsOccupes.size();i++)
          {
            Point toTest = (Point)pointsOccupes.get(i);
            if (toTest.equals(testPt)==true)
            {
              p = true;
            }
          }
        }
      }
    }
    if (direction == 3)
    {
      for (int x=ox - 1;x<=ox + rangeX - 1;x++)
      {
        for (int y=oy + 1;y<=oy+rangeY + 1;y++)
        {
          if (Nettoyeur.notOutOfBounds(x,y)==false) {p = true;}
          testPt.setLocation(x,y);
          for (int i=0;i<pointsOccupes.size();i++)
          {
            Point toTest = (Point)pointsOccupes.get(i);
            if (toTest.equals(testPt)==true)
            {
              p = true;
            }
          }
        }
      }
    }
    if (direction == 4)
    {
      for (int x=ox - rangeX;x<=ox;x++)
      {
        for (int y=oy - rangeY + 2;y<=oy+rangeY - 1;y++)
        {
          if (Nettoyeur.notOutOfBounds(x,y)==false) {p = true;}
          testPt.setLocation(x,y);
          for (int i=0;i<pointsOccupes.size();i++)
          {
            Point toTest = (Point)pointsOccupes.get(i);
            if (toTest.equals(testPt)==true)
            {
              p = true;
            }
          }
        }
      }
    }
    return p;
  }


}
