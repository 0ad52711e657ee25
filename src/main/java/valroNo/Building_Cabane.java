package valroNo;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Builds a walled hut with one door and a down staircase at a random floor cell; all work is done
 * in the constructor.
 */
public class Building_Cabane
{
public Building_Cabane(Monde monde,short locBatX,short locBatY,short tailleBatX,short tailleBatY)
{
// Clearing runs in a fixed order: ground first, then obstacles, then vegetation, then everything
// but the ground layer, before any wall is placed.
ArrayList [][] grille = monde.grille;
ArrayList ptsMurs = new ArrayList();
ArrayList ptsSols = new ArrayList();
//1: On creuse un trou
//On creuse toute la zone en standardground
new Foreuse(grille,40,locBatX,locBatY,tailleBatX,tailleBatY);//standardground
//Traversable(on enlève le standardObstacle)
new Foreuse(grille,101,locBatX,locBatY,tailleBatX,tailleBatY);//standardObstacle
//Suppression des objets gênants (végétaux)
new Foreuse(grille,100,locBatX,locBatY,tailleBatX,tailleBatY);//standardVegetable
//On efface tout sauf ce qu'il y a au sol (herbe)
new Foreuse(grille,30,locBatX,locBatY,tailleBatX,tailleBatY);


//2: On construit les 4 murs en laissant un espace pour la porte
//2.1 A gauche => du Y=locBatY, à X=locBatX, remplir pour taille totale
new ExtendedWall(grille,"standardwall","Un mur","A wall",locBatX,locBatY,tailleBatY,"v","./images/walls/roomWall33.gif");//(TheGrid, type, Nom, Description, X, Y, taille, axe, pathImageUrl)

//2.2 En bas
new ExtendedWall(grille,"standardwall","Un mur","A wall",(locBatX+1),locBatY,(tailleBatX-1),"h","./images/walls/roomWall33.gif");//(TheGrid, type, Nom, Description, X, Y, taille, axe, pathImageUrl)

//2.3 A droite
new ExtendedWall(grille,"standardwall","Un mur","A wall",(locBatX+tailleBatX),(locBatY+1),(tailleBatY-1),"v","./images/walls/roomWall33.gif");//(TheGrid, type, Nom, Description, X, Y, taille, axe, pathImageUrl)

//2.4 En haut
new ExtendedWall(grille,"standardwall","Un mur","A wall",(locBatX+1),(locBatY+tailleBatY),(tailleBatX-2),"h","./images/walls/roomWall33.gif");//(TheGrid, type, Nom, Description, X, Y, taille, axe, pathImageUrl)

//STOCKAGE DES POINTS:
//Murs ///
for(int x = locBatX; x<=locBatX+tailleBatX; x++)
{
// The corner cells are added twice, so corners are slightly more likely to get the door.
ptsMurs.add(new Point(x,locBatY));
ptsMurs.add(new Point(x,(locBatY+tailleBatY)));
}
for(int y = locBatY; y<=locBatY+tailleBatY; y++)
{
ptsMurs.add(new Point(locBatX,y));
ptsMurs.add(new Point((locBatX+tailleBatX),y));
}
//Sol ///
for(int x = locBatX+1; x<locBatX+tailleBatX; x++)
{
for(int y = locBatY+1; y<locBatY+tailleBatY; y++)
{
// Floor cells are strictly inside the walls; a size of 2 or less leaves the list empty, and the
// staircase lookup then fails.
ptsSols.add(new Point(x,y));
}
}

//3: UNE porte en standarddoor (On tombe sur un point du mur, pas forcément une intersection...)
Point portePt = (Point)(ptsMurs.get((int)(Math.random()*(ptsMurs.size()-1))));
//On efface le mur existant à l'emplacement de la porte
new Foreuse(grille,101,(int)portePt.getX(),(int)portePt.getY(),0,0);
//On installe ce meuble...
Gate po01 = new Gate("Une porte","A door",false ,50,false,false,"standarddoor",true,"./images/doors/door0.gif","./images/doors/openDoor0.gif","./images/walls/roomWall33.gif","./sons/door_open.wav","./sons/door_close.wav");
// The wall at this cell was just removed, so the gate takes its place.
grille[(int)portePt.getX()][(int)portePt.getY()].add(po01);

//4: Des escaliers DESCENDANTS pour descendre dans un donjon
Point escalierDonjPt = (Point)(ptsSols.get((int)(Math.random()*(ptsSols.size()-1))));
//On installe ce meuble...
Escalier escalierDown01 = new Escalier(false,"standardstairDOWN","Entree d un donjon","A Dungeon","Escalier",true,"./images/escaliers/escalierdown.gif");
grille[(int)escalierDonjPt.getX()][(int)escalierDonjPt.getY()].add(escalierDown01);

}}
