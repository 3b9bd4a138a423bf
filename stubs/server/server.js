// Replacement for the servers the app calls (see README.md here): one process answers the REST
// calls of every host the code names, serves uploads, profile pictures and GIFs, and relays the
// Socket.IO events of com.valmeto.chat.socket.EventMethods between users by their ids. State is
// kept in memory, seeded from seed.json.
const fs = require('fs'), http = require('http'), https = require('https'), crypto = require('crypto');
const Busboy = require('busboy');
const { Server } = require('socket.io');

const IMAGE_URL = 'https://images.example/v1/ppdp/100/0/640/640/';
const GIF_URL = 'http://api.giphy.com/v1/gifs/media/';
const PAGE = 10;

const seed = JSON.parse(fs.readFileSync(process.env.SEED || __dirname + '/seed.json', 'utf8'));
const users = seed.users;
const groups = new Map(); // groupId -> { group: GroupDetailsModel as told, members: [{ id, checkAdmin }] }
const messages = []; // ChatModel objects as told, single and group
const reports = [];
const pending = new Map(); // userId -> [[event, payload]] kept while the user has no socket
const files = new Map(); // name -> { type, data }: uploads, profile pictures, GIFs
let io;

const newId = () => crypto.randomBytes(12).toString('hex');
const user = id => users.find(u => u._id === id);
const online = id => (io.sockets.adapter.rooms.get(id) || { size: 0 }).size > 0;
const lastSeen = u => (online(u._id) ? 'online' : u.last_seen || '');
const picture = u => u.profile_picture || IMAGE_URL + u.user_image;
const token = u => (u.authorization = u.authorization || newId());
const digits = s => String(s || '').replace(/\D/g, '');

// A 16x16 two-colour GIF (a disc on white), LZW-coded with a clear code before every two pixels so
// that every code stays 3 bits wide.
function gif(rgb) {
  const bits = [];
  const put = c => bits.push(c & 1, (c >> 1) & 1, (c >> 2) & 1);
  for (let i = 0; i < 256; i += 2) {
    put(4);
    for (const p of [i, i + 1]) put((p % 16 - 7.5) ** 2 + ((p >> 4) - 7.5) ** 2 < 42 ? 1 : 0);
  }
  put(5);
  const data = Buffer.alloc(Math.ceil(bits.length / 8));
  bits.forEach((b, i) => (data[i >> 3] |= b << (i & 7)));
  const blocks = [];
  for (let i = 0; i < data.length; i += 255) {
    const part = data.subarray(i, i + 255);
    blocks.push(Buffer.from([part.length]), part);
  }
  return Buffer.concat([Buffer.from('GIF89a'), Buffer.from([16, 0, 16, 0, 0x80, 0, 0, 255, 255, 255]),
    Buffer.from(rgb, 'hex'), Buffer.from([0x2c, 0, 0, 0, 0, 16, 0, 16, 0, 0, 2]), ...blocks, Buffer.from([0, 0x3b])]);
}
users.forEach(u => u.user_image && files.set(u.user_image, { type: 'image/gif', data: gif(u.color) }));
seed.gifs.forEach(g => files.set(g.id + '.gif', { type: 'image/gif', data: gif(g.color) }));

// The shapes of the app's models: LoginResponse.DataModel, UserDetailsModel, UserData, UserInfoModel.
const loginData = u => ({ _id: u._id, t_uid: u.t_uid, user_name: u.user_name, mob_no: u.mob_no,
  user_image: u.user_image, gender: u.gender, date_of_birth: u.date_of_birth });
const details = (u, fullPicture) => ({ ...loginData(u), user_image: fullPicture ? picture(u) : u.user_image,
  last_seen: lastSeen(u), checkOffline: !online(u._id), checkFriend: false });
const userData = u => ({ id: u._id, tUid: u.t_uid, mobileNo: u.mob_no, username: u.user_name, profilePicture: picture(u),
  token: token(u), gender: u.gender, dateOfBirth: u.date_of_birth, session: { authorization: u.authorization } });
const userInfo = u => ({ _id: u._id, username: u.user_name, profile_picture: picture(u), last_seen: lastSeen(u) });
const signedIn = (u, message) => ({ status: !!u, message, token: u ? token(u) : '', data: u ? [loginData(u)] : [] });
const usersAnswer = list => ({ status: true, message: list.length ? 'Users found' : 'No users found',
  totalCount: list.length, data: list.map(u => details(u)) });

function signIn(b, req) {
  const u = users.find(x => digits(x.country_code) === digits(b.country_code) && x.mob_no === b.phone_no);
  if (u && req.headers.deviceid) u.device_id = req.headers.deviceid;
  return signedIn(u, u ? 'Signed in' : 'No account has this phone number');
}

// REST, by method and the path below each base URL (/api/v1/, /v-1.0.8.5/chat/, /v1/gifs/).
const rest = {
  'POST messanger_signin_api': (b, req) => {
    const u = req.headers.deviceid && users.find(x => x.device_id === req.headers.deviceid);
    return { ...signedIn(u, u ? 'Signed in' : 'No account is linked to this device'), status: true };
  },
  'POST Signin': signIn,
  'POST user/login/new-session': signIn,
  'POST user': (b, req) => {
    if (!b._id) return [400, { status: false, message: '_id is required' }];
    let u = user(b._id);
    if (!u) users.push(u = { _id: b._id, t_uid: '', user_name: '', mob_no: '', country: '', country_code: '',
      user_image: '', gender: '', date_of_birth: '', device_id: '' });
    Object.assign(u, { t_uid: b.t_uid || u.t_uid, user_name: b.username || u.user_name,
      profile_picture: b.profile_picture || u.profile_picture, device_type: b.device_type, device_model: b.device_model,
      device_token: b.device_token, build_id: b.device_id, device_id: req.headers.deviceid || u.device_id,
      authorization: newId() });
    return { status: true, message: 'Registered', body: userData(u) };
  },
  'GET user/': (b, req, rest) => {
    const u = user(rest);
    return u ? { status: true, message: 'User found', body: userData(u) } : [404, { status: false, message: 'No such user' }];
  },
  'POST UserFriendList': b => {
    const kw = String(b.keyword || '').toLowerCase(), i = +b.indexValue || 0;
    const all = users.filter(u => u.t_uid !== b.sender_id && u._id !== b.sender_id && u.user_name &&
      (u.user_name.toLowerCase().includes(kw) || u.mob_no.includes(kw)));
    return { ...usersAnswer(all.slice(i * PAGE, i * PAGE + PAGE)), totalCount: all.length };
  },
  'POST group_user_detail_api': b => usersAnswer((b.data || []).map(d => user(d._id)).filter(Boolean)),
  // ChatHistory has no fields: the user is the USER_ID header, or "user_id" when a body gives one.
  'POST chat_history': (b, req) => {
    const me = b.user_id || req.headers.user_id;
    if (!user(me)) return [400, { status: false, message: 'Unknown user' }];
    const mine = m => m.sender === me || m.receiver === me || (groups.get(m.receiver) || { members: [] }).members.some(x => x.id === me);
    return { status: true, message: 'Chat history', data: messages.filter(mine) };
  },
  'POST upload_media': (b, req, rest, q) => upload(req, q.get('message_id'), q.get('message_type')),
  'POST upload_group_image': (b, req) => upload(req, '', 'image'),
  'GET trending': (b, req, rest, q) => gifs(q, ''),
  'GET search': (b, req, rest, q) => gifs(q, q.get('q') || ''),
  'GET media/': (b, req, rest) => file(rest),
  'GET uploads/': (b, req, rest) => file(rest),
  'GET ppdp/': (b, req, rest) => file(rest.split('/').pop())
};

function gifs(q, text) {
  if (!q.get('api_key')) return [401, { message: 'No API key found in request' }];
  const all = seed.gifs.filter(g => g.title.includes(text.toLowerCase()));
  const offset = +q.get('offset') || 0, list = all.slice(offset, offset + (+q.get('limit') || 25));
  const image = g => ({ url: GIF_URL + g.id + '.gif', width: '16', height: '16' });
  return { data: list.map(g => ({ type: 'gif', id: g.id, title: g.title, images: { original: image(g), fixed_height: image(g) } })),
    pagination: { total_count: all.length, count: list.length, offset }, meta: { status: 200, msg: 'OK' } };
}

const file = name => files.get(name) || [404, { status: false, message: 'No such file' }];

// Stores every file part under the message id (or a new id) with its own extension and answers
// CommonResponse with the file's URL on the host that was called.
function upload(req, id, type) {
  return new Promise(resolve => {
    const saved = [];
    const bb = Busboy({ headers: req.headers });
    bb.on('file', (field, stream, info) => {
      const chunks = [], ext = (/\.[\w]+$/.exec(info.filename || '') || [''])[0];
      stream.on('data', c => chunks.push(c));
      stream.on('end', () => {
        const name = (id || newId()).replace(/[^\w-]/g, '_') + ext;
        files.set(name, { type: info.mimeType, data: Buffer.concat(chunks) });
        saved.push({ name, type: type || info.mimeType });
      });
    });
    bb.on('close', () => {
      if (!saved.length) return resolve([400, { status: false, message: 'No file part' }]);
      const url = `${req.socket.encrypted ? 'https' : 'http'}://${req.headers.host}/uploads/${saved[0].name}`;
      resolve({ status: true, message: 'Uploaded', body: { url, uri: url, media_type: saved[0].type, image_name: saved[0].name } });
    });
    bb.on('error', e => resolve([400, { status: false, message: e.message }]));
    req.pipe(bb);
  });
}

async function handle(req, res) {
  const url = new URL(req.url, 'http://' + (req.headers.host || 'localhost'));
  const path = url.pathname.replace(/^\/((api\/v1|v-[\d.]+\/chat|v1\/gifs|v1)\/)?/, '');
  const key = Object.keys(rest).find(k => k === req.method + ' ' + path || (k.endsWith('/') && (req.method + ' ' + path).startsWith(k)));
  let answer = [404, { status: false, message: 'No such path: ' + url.pathname }];
  try {
    if (key) {
      let body = {};
      if (!/multipart/.test(req.headers['content-type'])) {
        const text = Buffer.concat(await req.toArray()).toString();
        if (text) body = /urlencoded/.test(req.headers['content-type']) ? Object.fromEntries(new URLSearchParams(text)) : JSON.parse(text);
      }
      answer = await rest[key](body, req, path.slice(key.length - req.method.length - 1), url.searchParams);
    }
  } catch (e) {
    answer = [400, { status: false, message: e.message }];
  }
  const [code, out] = Array.isArray(answer) ? answer : [200, answer];
  if (out.data instanceof Buffer) return res.writeHead(code, { 'Content-Type': out.type, 'Content-Length': out.data.length }).end(out.data);
  res.writeHead(code, { 'Content-Type': 'application/json' }).end(JSON.stringify(out));
}

// Socket.IO. Events kept for a user with no socket are sent when the user connects.
const QUIET = new Set(['SINGLE_CHAT_TYPING', 'ONLINE_OFFLINE']);
function to(ids, event, data) {
  for (const id of new Set(ids)) {
    if (online(id)) io.to(id).emit(event, data);
    else if (user(id) && !QUIET.has(event)) pending.set(id, [...(pending.get(id) || []), [event, data]]);
  }
}
const group = id => {
  const g = groups.get(id);
  if (!g) throw new Error('No such group: ' + id);
  return g;
};
const memberIds = g => g.members.map(m => m.id);
const keep = m => {
  const i = messages.findIndex(x => x.messageId === m.messageId);
  i < 0 ? messages.push({ ...m }) : (messages[i] = { ...m });
};
const message = id => messages.find(m => m.messageId === id) || {};
const setStatus = (id, status) => {
  const m = message(id);
  if (m.messageId) m.messageStatus = Math.max(m.messageStatus || 0, status);
};
const deleted = id => (message(id).messageType = '11');
const setAdmin = (d, admin) => group(d.group_id).members.filter(m => m.id === d.admin).forEach(m => (m.checkAdmin = admin));
const withSender = (d, me) => ({ ...d, user: details(user(me), true) });

const events = {
  SINGLE_CHAT_SEND_MESSAGE: (d, me, ev) => { keep(d); to([d.receiver], ev, withSender(d, me)); },
  SINGLE_CHAT_DELIVERED: (d, me, ev) => { setStatus(d.messageId, 2); to([d.sender], ev, d); },
  SINGLE_CHAT_READ: (d, me, ev) => { setStatus(d.messageId, 3); to([d.sender], ev, d); },
  SINGLE_CHAT_TYPING: (d, me, ev) => to([d.receiver], ev, d),
  AUDIO_PLAYED_ON_CHAT: (d, me, ev) => to([d.sender, d.receiver].filter(id => id !== me), ev, d),
  AUDIO_PLAYED_ON_GROUP_CHAT: (d, me, ev) => to(memberIds(group(d.receiver)).filter(id => id !== me), ev, d),
  DELETE_FOR_EVERYONE_CHAT: (d, me) => {
    deleted(d.message.messageId);
    to([d.receiver, me], 'MESSAGE_DELETED_ON_CHAT', { messageId: d.message.messageId });
  },
  DELETE_FOR_EVERYONE_GROUP: (d, me) => {
    deleted(d.message.messageId);
    to([...d.members, me], 'MESSAGE_DELETED_ON_GROUP', { groupId: d.message.groupId, messageId: d.message.messageId });
  },
  CREATE_GROUP: (d, me) => {
    d.group.groupId = d.group.groupId || newId();
    const members = d.members.map(m => ({ id: m.id, checkAdmin: !!m.checkAdmin }));
    if (!members.some(m => m.id === me)) members.push({ id: me, checkAdmin: true });
    groups.set(d.group.groupId, { group: d.group, members });
    to(memberIds({ members }), 'ADDED_IN_NEW_GROUP', { group: d.group, members });
  },
  GROUP_CHAT_MESSAGE: (d, me, ev) => {
    const g = group(d.receiver);
    keep(d);
    to(memberIds(g).filter(id => id !== me), ev, withSender(d, me));
  },
  GROUP_CHAT_READ: (d, me, ev) => to([d.sender], ev, d),
  GROUP_CHAT_DELIVERED: (d, me, ev) => to([d.sender], ev, d),
  GROUP_ADD_MEMBER: (d, me, ev) => {
    const g = group(d.group_id);
    const fresh = d.new_members.filter(n => !g.members.some(m => m.id === n.id));
    g.members.push(...fresh.map(m => ({ id: m.id, checkAdmin: !!m.checkAdmin })));
    if (d.message) keep(d.message);
    to(memberIds(g), ev, d);
    to(fresh.map(m => m.id), 'ADDED_IN_NEW_GROUP', { group: g.group, members: g.members });
  },
  GROUP_REMOVE_MEMBER: (d, me, ev) => {
    const g = group(d.group_id);
    g.members = g.members.filter(m => !d.removed_members.includes(m.id));
    if (d.message) keep(d.message);
    to([...d.members, ...d.removed_members], ev, d);
  },
  GROUP_EXIT_MEMBER: (d, me, ev) => {
    const g = group(d.group_id);
    g.members = g.members.filter(m => m.id !== d.sender);
    to(d.receivers, ev, d);
  },
  GROUP_ADD_ADMIN: (d, me, ev) => { setAdmin(d, true); to(d.receivers, ev, d); },
  GROUP_REMOVE_ADMIN: (d, me, ev) => { setAdmin(d, false); to(d.receivers, ev, d); },
  GROUP_INFO_UPDATE: (d, me, ev) => {
    const g = group(d.group_id).group;
    if (d.group_title) g.groupTitle = d.group_title;
    if (d.group_description) g.groupDescription = d.group_description;
    if (d.group_image) g.groupImage = d.group_image;
    to(d.receivers, ev, d);
  },
  GET_GROUP_INFO: (d, me, ev, s) => s.emit(ev, group(d.groupId).group),
  GET_GROUP_MEMBERS: (d, me, ev, s) =>
    s.emit(ev, group(d.groupId).members.map(m => ({ groupId: { groupId: d.groupId }, memberId: m.id, checkAdmin: m.checkAdmin }))),
  GET_USERS_INFO: (d, me, ev, s) => s.emit(ev, d.users.map(user).filter(Boolean).map(userInfo)),
  REPORT_MESSAGE: (d, me, ev, s) => { reports.push({ ...d, reported_at: Date.now() }); s.emit(ev, d); }
};

function connection(s) {
  const me = String(s.handshake.query.user_id || '');
  if (!user(me)) {
    s.emit('ERROR', { message: 'Unknown user_id: ' + me });
    return s.disconnect(true);
  }
  s.join(me);
  s.broadcast.emit('ONLINE_OFFLINE', { _id: me, last_seen: 'online' });
  (pending.get(me) || []).forEach(([event, data]) => s.emit(event, data));
  pending.delete(me);
  for (const [event, fn] of Object.entries(events)) {
    s.on(event, d => {
      try {
        fn(typeof d === 'string' ? JSON.parse(d) : d, me, event, s);
      } catch (e) {
        s.emit('ERROR', { event, message: e.message });
      }
    });
  }
  s.on('disconnect', () => {
    if (online(me)) return;
    user(me).last_seen = String(Date.now());
    s.broadcast.emit('ONLINE_OFFLINE', { _id: me, last_seen: user(me).last_seen });
  });
}

// HTTPS on HTTPS_PORT with TLS_CERT/TLS_KEY (the socket lives there), HTTP on HTTP_PORT; without a
// certificate, HTTP alone carries the socket too.
function start({ httpPort = +process.env.HTTP_PORT || 80, httpsPort = +process.env.HTTPS_PORT || 443,
  cert = process.env.TLS_CERT, key = process.env.TLS_KEY } = {}) {
  const plain = http.createServer(handle);
  const secure = cert && https.createServer({ cert: fs.readFileSync(cert), key: fs.readFileSync(key) }, handle);
  io = new Server(secure || plain, { cors: { origin: '*' } });
  io.on('connection', connection);
  plain.listen(httpPort);
  if (secure) secure.listen(httpsPort);
  return { plain, secure, io, close: () => { io.close(); plain.close(); } };
}

if (require.main === module) start();
module.exports = { start, users, groups, messages, reports };
