package valroNo;

import java.awt.Point;

// traceur de lignes sur la grille : ligne de vue, vision des creatures, trajectoire des missiles,
// cotes de l'editeur strategique. Sans etat, toutes les methodes sont statiques.
public class Bresenham
{

/**
 * Integer Bresenham line from p1 to p2, both ends included, in order: index 0 is p1 and the
 * last index is p2. One point per step along the major axis, so the length is
 * max(|dx|,|dy|)+1. A fresh array of fresh Points is returned on every call.
 */
public static Point[] bresenham_line(Point p1, Point p2)
{
int x=(int)p1.getX();
int y=(int)p1.getY();
int x2=(int)p2.getX();
int y2=(int)p2.getY();
int dx=Math.abs(x2-x);
int dy=Math.abs(y2-y);
// When a coordinate does not change, its step is -1, but its error test never passes, so it is
// never applied.
int sx=(x2>x)?1:-1;//sens de progression
int sy=(y2>y)?1:-1;
Point[] tab=new Point[Math.max(dx,dy)+1];
// Example (0,0) to (4,2): dx 4, dy 2, err 2. This gives (0,0) (1,0) (2,1) (3,1) (4,2), five
// points.
int err=dx-dy;
for(int i=0;i<tab.length;i++){
	tab[i]=new Point(x,y);
	int e2=2*err;
	// The step after the last point is computed but never stored.
	if(dx>=dy){//axe principal x : un pas en x a chaque point
		x+=sx;
		if(e2<dx){err+=dx;y+=sy;}
		err-=dy;
	}
	else{//axe principal y
		y+=sy;
		if(e2>-dy){err-=dy;x+=sx;}
		err+=dx;
	}
}
return tab;
}//fin bresenham_line

public static Point[] bresenham_line(int x1, int y1, int x2, int y2)
{
return bresenham_line(new Point(x1,y1),new Point(x2,y2));
}

/**
 * Euclidean distance truncated to an int, compared with range, as Piege.inRange.
 */
public static boolean inRange(Point originePoint, Point toPt, int range)
{
int diffX=(int)originePoint.getX()-(int)toPt.getX();
int diffY=(int)originePoint.getY()-(int)toPt.getY();
// Example: offsets (3,4) give 5, and (1,1) gives 1.41, truncated to 1.
int dist=(int)Math.sqrt(diffX*diffX+diffY*diffY);
return dist<=range;
}//fin inRange

/**
 * Rotates (x,y) by angle degrees around (cx,cy). sens 1.0 turns clockwise on screen (y points
 * south), sens 0.0 the other way. The result is rounded to the nearest cell.
 */
public static Point rotation_translation(int x, int y, int cx, int cy, double angle, double sens)
{
double t=Math.toRadians(angle);
double dx=x-cx;
double dy=y-cy;
// Any sens other than exactly 1.0 turns the other way. Example: (1,0) around (0,0) by 90 with sens
// 1.0 gives (0,1), east to south.
double s=(sens==1.0)?Math.sin(t):-Math.sin(t);
double nx=cx+dx*Math.cos(t)-dy*s;
double ny=cy+dx*s+dy*Math.cos(t);
return new Point((int)Math.round(nx),(int)Math.round(ny));
}//fin rotation_translation

}
