package valroNo;

import java.util.ArrayList;

//Vide une zone d'un grid de toutes les entites d'une classe donnee (ex: percer un mur avant d'y mettre une porte)

public class Foreuse {

/**
 * Parcourt le rectangle depuis (coorX, coorY), etendues incluses (etendueX=0 : une seule colonne),
 * et retire de chaque case toutes les entites dont l'id de classe vaut classId.
 */
public Foreuse(ArrayList[][] grille, int classId, int coorX, int coorY, int etendueX, int etendueY)
{
// Example: etendueX 2 from x 5 covers columns 5, 6 and 7. No bounds are checked, so the rectangle
// must lie inside the grid.
for(int x=coorX; x<=coorX+etendueX; x++)
{
 for(int y=coorY; y<=coorY+etendueY; y++)
 {
 // parcours a l'envers : un retrait ne decale que les elements deja vus
 for(int i=grille[x][y].size()-1; i>=0; i--)
 {
  if(((Entite)grille[x][y].get(i)).isClassId(classId))
  {
  grille[x][y].remove(i);
  }
 }
 }//fin parcours y
}//fin parcours x
}//fin constructeur
}//fin class
